/*
 * Called with the ticket animation's start and target positions, it lays the balance view out in
 * the activity's animation container, then runs the lottery withdraw check, whose Boolean answer
 * MovieTicketResultCallback handles.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail

class MovieTicketAnimationCallback(	private val activity: DramaPlayActivity,
	private val movieTicketBalanceBean: UserInfoDetail,
	private val episode: DramaProgress.EpisodeInfo?) : (IntArray?, IntArray?) -> Unit {

	override fun invoke(location: IntArray?, targetLocation: IntArray?) {
		// Either position may be null and is passed on unchanged.
		activity.dramaBalanceView.dispatchLayout(
			activity.flAni as ViewGroup, location, targetLocation,
			movieTicketBalanceBean
		)
		DramaDataCenter.getInstance().checkLotteryWithdraw(
			MovieTicketResultCallback(movieTicketBalanceBean,activity,episode)
		)
	}

}
