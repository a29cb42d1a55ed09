package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress

/**
 * The whole drama has been watched: given the user's withdraw tag, asks for the finish award
 * (tickets, then the "drama over" dialog) once per drama; withdraw users, or a drama already
 * awarded, get the "drama over" dialog alone.
 */
class RewardDramaItemCallback(
    private val dramaItem: DramaProgress,
    private val activity: DramaPlayActivity,
) : (String?) -> Unit {
    override fun invoke(withdrawTag: String?) {
        if (DramaDataCenter.getInstance().isWithdrawTagged(withdrawTag) || dramaItem.receiveFinishAwardNo != -1) {
            DramaPlayEventHandler.showOverDramaDialog(activity)
            return
        }
        val dp = dramaItem.dpDrama
        val ks = dramaItem.ksDrama?.info
        DramaPlayActivity.getPresenter(activity).awardMovieTicket(
            dramaItem,
            dp?.id ?: 0L,
            dramaItem.currentEpisode ?: 0,
            dp?.title ?: ks?.episodeId ?: "",
            dp?.type ?: "",
            dramaItem.dramaSourceType,
        )
    }
}
