/*
 * Each instance plays one of two roles, chosen by its public constructor. The
 * activity-and-Callback2 form picks the success dialog once, caches it on the activity and passes
 * it on. The balance form receives that dialog, gives its close and go actions tracking wrappers
 * around one MovieTicketAnimationCallback, posts EpisodeIndex(0), reports a value event labelled
 * by VIP status, then shows it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.drama.util.UserConfig
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.Callback2
import unnamed.TipReporter

/**
 * Two steps of the ticket success dialog: as a (flag, style) answer it picks the dialog
 * (dialog 2 for the level-withdraw style, else dialog 1) and hands it to [callBack];
 * as a dialog callback it fills the dialog with the tickets won and shows it.
 */
class SuccessMovieTicketDialogCallback private constructor(
	private val movieTicketBalanceBean: UserInfoDetail?,
	private val activity: DramaPlayActivity,
	private val episode: DramaProgress.EpisodeInfo?,
	private val callBack: Callback2<SuccessMovieTicketDramaDialog, Unit>?,
) : (SuccessMovieTicketDramaDialog) -> Unit, BiCallback<Boolean, Int, Unit> {

	/**
	 * MovieTicketTagCallback builds this form; with no callBack, its (flag, style) answer would
	 * only cache a dialog.
	 */
	constructor(
		movieTicketBalanceBean: UserInfoDetail,
		activity: DramaPlayActivity,
		episode: DramaProgress.EpisodeInfo?) : this(movieTicketBalanceBean, activity, episode, null)

	/**
	 * With no balance, the dialog form returns at once, so this instance only chooses dialogs.
	 */
	constructor(
		activity: DramaPlayActivity,
		callBack: Callback2<SuccessMovieTicketDramaDialog, Unit>,
	) : this(null, activity, null, callBack)

	override fun invoke(it: SuccessMovieTicketDramaDialog) {
		val movieTicketBalanceBean = movieTicketBalanceBean ?: return
		it.movieTicketBalanceBean = movieTicketBalanceBean
		val animationCallback =
			MovieTicketAnimationCallback(
				activity,
				movieTicketBalanceBean,
				episode
			)
		// Both buttons share the same animation callback, so either one leads into the same layout
		// and withdraw check.
		it.closeRunnable=TrackingBiCallbackA(activity, animationCallback)
		it.goRunnable = TrackingBiCallbackB(activity, animationCallback)
		EventBus.getDefault().post(EpisodeIndex(0))
		TipReporter.trackValueEvent(
			activity.dramaItem,
			activity.moduleName, activity.moduleOrder, activity.searchKeywords,
			if (UserConfig.instance.hasVipInfo()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
		)
		it.show()
	}

    override fun invoke(flag: Boolean, style: Int) {
        // Only the first call chooses; later calls reuse the cached dialog whatever flag and style
        // they carry, e.g. (true, 2) after (false, 1) still yields dialog 1.
        if (activity.successMovieTicketDramaDialog == null) {
            if (flag && style == 2) {
                activity.successMovieTicketDramaDialog =
                    activity.successMovieTicketDramaDialog2 as SuccessMovieTicketDramaDialog
            } else {
                activity.successMovieTicketDramaDialog =
                    activity.successMovieTicketDramaDialog1 as SuccessMovieTicketDramaDialog
            }
        }
        // With a null callBack, the call only leaves the dialog cached on the activity.
        callBack?.invoke(activity.successMovieTicketDramaDialog!!)
    }
}
