/*
 * Reduces a progress list to its first element, or null when the list is null or empty, and
 * delivers it on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster

internal class FirstProgressCallback(
    private val successCallback: (DramaProgress?) -> Unit
) : (List<DramaProgress>?) -> Unit {
    override fun invoke(dramaProgresses: List<DramaProgress>?) {
        MainThreadPoster.post {
            successCallback(if (dramaProgresses.isNullOrEmpty()) null else dramaProgresses[0])
        }
    }
}
