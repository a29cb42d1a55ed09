/*
 * Sends one tracking event for the current drama item when run with no arguments. It passes the
 * activity's item, module name, module order and search keywords, plus two labels from
 * StringDecoder.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import kotlin.jvm.internal.Lambda
import unnamed.NoArgSupplier
import unnamed.TipReporter

/**
 * Reports an event for the current drama item.
 */
internal class ApplyRadarRedpackLambda_11(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(0), NoArgSupplier<Unit> {

    /**
     * The activity fields are read on each call, so the event carries whatever item and module are
     * current when the supplier fires.
     */
    override fun invoke() {
        TipReporter.trackEventType51(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
