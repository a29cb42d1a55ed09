/*
 * Posts the center's page count and category id to callback on the main thread, ignoring the
 * success flag.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster

internal class PageCountCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DramaDataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        MainThreadPoster.post { callback(center.getPageCount(), center.getCategoryId()) }
    }
}
