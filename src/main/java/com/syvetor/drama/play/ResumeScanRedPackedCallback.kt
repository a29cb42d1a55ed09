/*
 * Resumes the AdPreloadManager instance when given a withdraw tag that the primary config
 * recognizes.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import unnamed.Callback2

object ResumeScanRedPackedCallback : Callback2<String?, Unit> {
    override fun invoke(it: String?) {
        // Null input does nothing, and the config is not read.
        if (it != null && DramaDataCenter.getPrimaryConfig().hasWithdrawTag(it)) {
            AdPreloadManager.getInstance().resume()
        }
    }
}
