/*
 * Acts on the answer of the lottery withdraw check: when it passes, the withdrawal is submitted
 * with UpLevelCallback as the follow-up; otherwise EpisodeIndex(1) is posted on the default
 * EventBus and the presenter runs checkMovieTicket for this episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail
import org.greenrobot.eventbus.EventBus

class MovieTicketResultCallback(private val movieTicketBalanceBean: UserInfoDetail,
	private val activity: DramaPlayActivity,
	private val episode: DramaProgress.EpisodeInfo?) : (Boolean) -> Unit {

	override fun invoke(p1: Boolean) {
		if (p1) {
			DramaDataCenter.getInstance().submitWithdraw(movieTicketBalanceBean,UpLevelCallback(activity,episode,movieTicketBalanceBean))
		}else{
			EventBus.getDefault().post(EpisodeIndex(1))
			// This branch needs a non-null episode because it is forced with !!.
			DramaPlayActivity.getPresenter(activity).checkMovieTicket(episode!!, movieTicketBalanceBean)
		}
	}

}
