package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.Callback2

/**
 * Hands the redpack text from the presenter to the given callback.
 */
internal class ApplyRadarRedpackLambda_1(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), Callback2<(String?) -> Unit, Unit> {

    override fun invoke(callback: (String?) -> Unit) {
        callback.invoke(DramaPlayActivity.getPresenter(activity).getRedpackText())
    }
}
