package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.drama.util.UserConfig
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.TipReporter

class SuccessMovieTicketDialogCallback(
	private val movieTicketBalanceBean: UserInfoDetail,
	private val activity: DramaPlayActivity,
	private val episode: DramaProgress.EpisodeInfo?) : (SuccessMovieTicketDramaDialog) -> Unit {

	override fun invoke(it: SuccessMovieTicketDramaDialog) {
		it.movieTicketBalanceBean = movieTicketBalanceBean
		val animationCallback =
			MovieTicketAnimationCallback(
				activity,
				movieTicketBalanceBean,
				episode
			)
		it.closeRunnable=MovieTicketCloseCallback(activity, animationCallback)
		it.goRunnable = MovieTicketGoCallback(activity, animationCallback)
		EventBus.getDefault().post(EpisodeIndex(0))
		TipReporter.trackValueEvent(
			activity.dramaItem,
			activity.moduleName, activity.moduleOrder, activity.searchKeywords,
			if (UserConfig.instance.hasVipInfo()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
		)
		it.show()
	}

}
