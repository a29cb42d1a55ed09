package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.Callback2
import unnamed.TipReporter

internal class ReceiveAwardSuccessDialogCallback(
    private val activity: DramaPlayActivity,
) : Callback2<Boolean> {
    override fun invoke(showAd: Boolean) {
        TipReporter.trackDetailEvent(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(EpisodeIndex(1))
    }
}
