/*
 * Wraps a two-array callback so that each invocation first reports a type-51 tracking event built
 * from the activity's drama, module and search fields. It then forwards the same start and end
 * arrays unchanged to the wrapped function.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserConfig
import com.syvetor.vipgift.StringDecoder
import unnamed.BiCallback
import unnamed.TipReporter

public class TrackingBiCallbackA(private val activity: DramaPlayActivity, private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit) : BiCallback<IntArray?, IntArray?, Unit> {



    override fun invoke(start: IntArray?, end: IntArray?) {
        TipReporter.trackEventType51(activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (UserConfig.instance.hasVipInfo()) StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) else StringDecoder.decode(byteArrayOf(),
                byteArrayOf()),
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()))
        successMovieTicketDramaDialogRunnable.invoke(start,end)
    }

}
