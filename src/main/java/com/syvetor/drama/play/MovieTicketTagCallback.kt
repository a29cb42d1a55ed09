/*
 * Given a tag string, opens the ticket success dialog with a SuccessMovieTicketDialogCallback that
 * fills and shows it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail

class MovieTicketTagCallback(private val movieTicketBalanceBean: UserInfoDetail,
	private val activity: DramaPlayActivity,
	private val episode: DramaProgress.EpisodeInfo?) : (String?) -> Unit {

	override fun invoke(it: String?) {
		// Skips the dialog only when the tag is not a withdraw tag and no tickets are held; either
		// condition alone still lets the dialog open.
		if(!DramaDataCenter.getInstance().isWithdrawTagged(it) && movieTicketBalanceBean.currMovieTicket == 0) {
			return
		}
		//explain：弹框
		activity.successMovieTicketDramaDialog(
			SuccessMovieTicketDialogCallback(movieTicketBalanceBean, activity, episode)
		)
	}

}
