/*
 * Turns a two-argument callback into one trackFourValueEvent call. The activity's drama item,
 * module name, module order and search keywords give the context, then two StringDecoder labels
 * and the given value.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import kotlin.jvm.internal.Lambda
import unnamed.BiCallback
import unnamed.TipReporter

/**
 * Reports [value] for the current drama item; [flag] picks which labels go with it.
 */
internal class ApplyRadarRedpackLambda_17(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(2), BiCallback<String?, Boolean, Unit> {

    /**
     * Exactly one tracking call runs per invocation, whichever way flag is set.
     */
    override fun invoke(value: String?, flag: Boolean) {
        // When flag is true the first call runs, otherwise the second. Each passes two decoded
        // labels before value, in that order.
        if (flag) {
            TipReporter.trackFourValueEvent(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        } else {
            TipReporter.trackFourValueEvent(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }
    }
}
