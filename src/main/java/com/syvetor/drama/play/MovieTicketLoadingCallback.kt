/*
 * Turns a boolean result into loading UI: true hides the loading indicator, while false shows a
 * loading message that hides itself.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2

class MovieTicketLoadingCallback(private val dramaPlayActivity: DramaPlayActivity, private val episode: DramaProgress.EpisodeInfo) : Callback2<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            dramaPlayActivity.hideLoading()
        } else {
            dramaPlayActivity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
