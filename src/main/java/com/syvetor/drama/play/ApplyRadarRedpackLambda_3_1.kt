package com.syvetor.drama.play

import com.syvetor.drama.cache.AdTipController
import com.syvetor.vipgift.StringDecoder
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

/**
 * Receives the presenter's ad result: without one a short hint is shown,
 * otherwise the loading view is hidden. Either way the result is forwarded.
 */
internal class ApplyRadarRedpackLambda_3_1(
    private val activity: DramaPlayActivity,
    private val radarRedReadyShowAdFunCallBack: (AdTipController?) -> Unit
) : Lambda<Unit>(1), Callback2<AdTipController?, Unit> {

    override fun invoke(controller: AdTipController?) {
        if (controller == null) {
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(text)
            radarRedReadyShowAdFunCallBack.invoke(null)
        } else {
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(controller)
        }
    }
}
