/*
 * Runs with no arguments and has the activity's presenter run its redpack progress check.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier

/**
 * Lets the presenter check the redpack progress.
 */
internal class ApplyRadarRedpackLambda_2(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(0), NoArgSupplier<Unit> {

    /**
     * The presenter is looked up through getPresenter on every call rather than stored, so the
     * current one is used.
     */
    override fun invoke() {
        DramaPlayActivity.getPresenter(activity).checkRedpackProgress()
    }
}
