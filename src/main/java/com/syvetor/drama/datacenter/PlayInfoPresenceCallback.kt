/*
 * Reports whether the center holds play info after a fetch, ignoring the fetch's own success flag.
 */
package com.syvetor.drama.datacenter

internal class PlayInfoPresenceCallback(
    private val callback: (Boolean) -> Unit,
    private val center: DramaDataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val playInfo = center.getPlayInfo()

        callback(playInfo != null)
    }
}
