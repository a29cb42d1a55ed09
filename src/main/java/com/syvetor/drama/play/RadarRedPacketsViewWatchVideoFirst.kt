/*
 * Calls any watch-video success listener, then passes arRes and addBalance to rewardReceived.
 */
package com.syvetor.drama.play

internal class RadarRedPacketsViewWatchVideoFirst(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
) : (IntArray?) -> Unit {
    override fun invoke(arRes: IntArray?) {
        radarView.watchVideoSuccessCallbackOf()?.invoke()
        RadarRedPacketsView.rewardReceived(radarView, arRes, addBalance)
    }

}
