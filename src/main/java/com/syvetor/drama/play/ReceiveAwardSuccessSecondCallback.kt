/*
 * Wraps the same success-dialog chain for the dialog's other button. Each call sends its own
 * TipReporter event with the activity's current drama, module and keywords, then passes both
 * arrays through unchanged.
 */
package com.syvetor.drama.play

import com.syvetor.vipgift.StringDecoder
import unnamed.BiCallback
import unnamed.TipReporter

internal class ReceiveAwardSuccessSecondCallback(
    private val activity: DramaPlayActivity,
    private val successDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>,
) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(param: IntArray?, width: IntArray?) {
        TipReporter.trackEventType51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Forwarding comes after tracking, so this button's event is recorded whatever the later
        // lottery and withdraw steps decide.
        successDialogRunnable.invoke(param, width)
    }
}
