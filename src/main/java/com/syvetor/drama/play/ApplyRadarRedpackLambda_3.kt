package com.syvetor.drama.play

import com.syvetor.drama.cache.AdTipController
import kotlin.jvm.internal.Lambda
import unnamed.Callback2

/**
 * Shows the loading animation and asks the presenter for an ad;
 * the result reaches [callback] through [ApplyRadarRedpackLambda_3_1].
 */
internal class ApplyRadarRedpackLambda_3(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), Callback2<(AdTipController?) -> Unit, Unit> {

    override fun invoke(callback: (AdTipController?) -> Unit) {
        activity.showLoadingWithAni()
        (DramaPlayActivity.getPresenter(activity) as DramaPlayPresenter).requestRedpackAd(ApplyRadarRedpackLambda_3_1(activity, callback))
    }
}
