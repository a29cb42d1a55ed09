/*
 * Calls any watch-video fail listener, then still passes arRes and addBalance to rewardReceived.
 */
package com.syvetor.drama.play

internal class RadarRedPacketsViewWatchVideoSecond(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
) : (IntArray?) -> Unit {
    override fun invoke(arRes: IntArray?) {
        radarView.watchVideoFailCallbackOf()?.invoke()
        RadarRedPacketsView.rewardReceived(radarView, arRes, addBalance)
    }

}
