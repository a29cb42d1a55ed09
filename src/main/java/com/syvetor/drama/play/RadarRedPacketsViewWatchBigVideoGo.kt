/*
 * Runs on the big-video dialog's go action. It reports the cache value and active to any go
 * listener and runs the shared close function. It then passes arRes and addBalance to
 * rewardReceived, the same path the close action takes.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RadarRedPacketsViewWatchBigVideoGo(
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
) : (IntArray?) -> Unit {
    override fun invoke(arRes: IntArray?) {
        radarView.bigVideoGoCallbackOf()?.invoke("${validCache.cacheValue}", active)
        showRadarRedPacketsDialogCloseFun.invoke()
        RadarRedPacketsView.rewardReceived(radarView, arRes, addBalance)
    }
}
