/*
 * Turns a three-argument callback into one trackTwoValueEvent call. The activity's drama item,
 * module name, module order and search keywords give the context, and a label from StringDecoder
 * and the caller's value come after it.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import kotlin.jvm.internal.Lambda
import unnamed.TipReporter
import unnamed.TripleCallback

/**
 * Reports [value] for the current drama item; [flag] picks which of two labels goes with it.
 */
internal class ApplyRadarRedpackLambda_12(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(3), TripleCallback<String?, String?, Boolean, Unit> {

    /**
     * Exactly one tracking call runs per invocation, whichever way flag is set.
     */
    override fun invoke(key: String?, value: String?, flag: Boolean) {
        // When flag is true the first call runs, otherwise the second. Either way value goes last,
        // after the decoded label.
        if (flag) {
            TipReporter.trackTwoValueEvent(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        } else {
            TipReporter.trackTwoValueEvent(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        }
    }
}
