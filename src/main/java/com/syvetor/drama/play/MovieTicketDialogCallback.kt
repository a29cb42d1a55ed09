/*
 * Picks which mode the unlock dialog shows for an episode, from a boolean result and the
 * activity's state.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.util.UserConfig
import unnamed.Callback2

class MovieTicketDialogCallback(private val dramaPlayActivity: DramaPlayActivity, private val episode: DramaProgress.EpisodeInfo) : Callback2<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // 按结果选择解锁弹窗的展示状态
        if (p1) {
            dramaPlayActivity.unlockDramaDialog.show(dramaPlayActivity.dramaItem, episode, 3)
        } else {
            // Mode 1 needs both no ksDramaPlayFragment and no VIP info, and either one being
            // present gives mode 2; a true result gives mode 3.
            if (dramaPlayActivity.ksDramaPlayFragment == null && !UserConfig.instance.hasVipInfo()) {
                dramaPlayActivity.unlockDramaDialog.show(dramaPlayActivity.dramaItem, episode, 1)
            } else {
                dramaPlayActivity.unlockDramaDialog.show(dramaPlayActivity.dramaItem, episode, 2)
            }
        }
    }
}
