/*
 * Handles the big-video award result. A null custom ends the flow by posting an EpisodeInfo event,
 * running the close function and closing the radar. Any other value is set up on the big-video
 * dialog as its award number, with close and go callbacks that both lead to rewardReceived. Any
 * show listener is then told, and the dialog is prepared and shown.
 */
package com.syvetor.drama.play

import unnamed.Callback2
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus

internal class RadarRedPacketsViewWatchBigVideoAward(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
) : (String?) -> Unit {
    override fun invoke(custom: String?) {
        if (custom == null) {
            // Posted on the default EventBus, so every EpisodeInfo subscriber gets it;
            // episodeNumber is set to -1 and the title comes from StringDecoder.
            EventBus.getDefault().post(
                EpisodeInfo().apply {
                    episodeNumber = -1
                    episodeTitle = StringDecoder.decode(
                        ByteArray(0x0),
                        ByteArray(0x0)
                    )
                }
            )
            // The close function runs before closeRadar, so callers learn of the close first.
            showRadarRedPacketsDialogCloseFun.invoke()
            RadarRedPacketsView.closeRadar(radarView)
        } else {
            // custom is both the shown award number and the addBalance that the close and go
            // actions later pass to rewardReceived.
            RadarRedPacketsView.bigVideoDialogOf(radarView).awardNumber = custom
            RadarRedPacketsView.bigVideoDialogOf(radarView)
                .closeRunnable = Callback2(
                    RadarRedPacketsViewWatchBigVideoClose(
                        radarView,
                        validCache,
                        active,
                        showRadarRedPacketsDialogCloseFun,
                        custom
                    )
                )
            RadarRedPacketsView.bigVideoDialogOf(radarView)
                .goRunnable = Callback2(
                    RadarRedPacketsViewWatchBigVideoGo(
                        radarView,
                        validCache,
                        active,
                        showRadarRedPacketsDialogCloseFun,
                        custom
                    )
                )
            // The optional listener gets the cache value as text plus active; a null listener is
            // skipped.
            radarView.bigVideoShowCallbackOf()?.invoke("${validCache.cacheValue}", active)
            RadarRedPacketsView.prepareDialog(radarView)
            RadarRedPacketsView.bigVideoDialogOf(radarView).show()
        }
    }
}
