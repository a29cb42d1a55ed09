/*
 * Pauses AdPreloadManager when it gets a non-null withdraw tag that DramaDataCenter reports it
 * holds. A null or unknown tag does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import unnamed.Callback2

internal class PauseScanRedPackedCallback : Callback2<String?, Unit> {
    override fun invoke(withdrawTag: String?) {
        if (withdrawTag != null && DramaDataCenter.getInstance().hasWithdrawTag(withdrawTag)) {
            AdPreloadManager.getInstance().pause()
        }
    }
}
