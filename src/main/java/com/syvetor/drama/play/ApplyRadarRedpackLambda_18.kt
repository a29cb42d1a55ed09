/*
 * Takes a ValidCache and sends one trackValueEvent with the activity's drama item, module name,
 * module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import kotlin.jvm.internal.Lambda
import unnamed.Callback2
import unnamed.TipReporter

/**
 * Reports the cache's value for the current drama item.
 */
internal class ApplyRadarRedpackLambda_18(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1), Callback2<ValidCache, Unit> {

    /**
     * The cache parameter is non-nullable, so callers must hand in an instance. Only its value
     * field reaches the event.
     */
    override fun invoke(cache: ValidCache) {
        TipReporter.trackValueEvent(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, cache.value)
    }
}
