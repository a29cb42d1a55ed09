/*
 * Runs with no arguments and hides the activity's loading view.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier

/**
 * Hides the loading view.
 */
internal class ApplyRadarRedpackLambda_4_1(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(0), NoArgSupplier<Unit> {

    /**
     * The activity is captured at construction, so this acts on that instance whenever it fires.
     */
    override fun invoke() {
        activity.hideLoading()
    }
}
