/*
 * Fills and shows the award success dialog, then chains the balance animation, a lottery-withdraw
 * check and, when a withdrawal comes back, the delayed level-up dialog. EpisodeIndex(0) goes out
 * over EventBus as the dialog is shown. Most ways out of the chain post EpisodeIndex(1): no
 * withdrawal, a failed lottery check, declining the level-up dialog, or closing it. Accepting the
 * level-up dialog sets an activity flag instead.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.Callback2
import unnamed.MainThreadPoster
import unnamed.TipReporter

/**
 * The per-episode award of a member: fills the success dialog with [movieTicketBalanceBean] and shows it;
 * invoked with a Boolean it is the close of the level-up dialog that may follow.
 */
class ReceiveAwardSuccessDialogCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfoDetail? = null,
) :
    Callback2<SuccessMovieTicketDramaDialog, Unit> {
    /**
     * Used as the level-up dialog's close action. The Boolean is ignored: every call tracks the
     * close and posts EpisodeIndex(1).
     */
    fun invoke(showAd: Boolean) {
        TipReporter.trackEventType51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(EpisodeIndex(1))
    }

    override fun invoke(dialog: SuccessMovieTicketDramaDialog) {
        // An instance without a balance bean fills, tracks and shows nothing and posts no
        // EpisodeIndex. Such an instance is only useful for the Boolean invoke.
        val movieTicketBalanceBean = movieTicketBalanceBean ?: return
        dialog.movieTicketBalanceBean = movieTicketBalanceBean
        // One chain is shared by the dialog's close and go actions, so both buttons lead to the
        // same animation and withdraw steps. The two arrays are passed unchanged to dispatchLayout
        // together with the same bean.
        val successMovieTicketDramaDialogRunnable = BiCallback<IntArray?, IntArray?, Unit> { startPoint: IntArray?, endPoint: IntArray? ->
            activity.dramaBalanceView.dispatchLayout(
                activity.flAni as ViewGroup,
                startPoint,
                endPoint,
                movieTicketBalanceBean,
            )
            // The lottery check decides the branch. False ends the sequence with EpisodeIndex(1);
            // true submits a withdrawal for the same balance bean.
            DramaDataCenter.getPrimaryConfig().checkLotteryWithdraw(Callback2<Boolean, Unit> {
                if (it) {
                    DramaDataCenter.getPrimaryConfig().submitWithdraw(movieTicketBalanceBean, Callback2<DramaUserInfo.WithdrawInfo?, Unit> { info ->
                        if (info == null) {
                            EventBus.getDefault()
                                .post(EpisodeIndex(1))
                        } else {
                            // This bean-less instance is used only for its Boolean invoke, so
                            // closing the level-up dialog tracks the close and posts
                            // EpisodeIndex(1).
                            activity.upLevelDramaDialog.setCloseRunnable(ReceiveAwardSuccessDialogCallback(activity)::invoke)
                            activity.upLevelDramaDialog.setISeeRunnable(Callback2<Boolean, Unit> {
                                if (it) {
                                    TipReporter.trackEventType51(
                                        activity.dramaItem,
                                        activity.moduleName,
                                        activity.moduleOrder,
                                        activity.searchKeywords,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    )
                                    // Accepting posts no EpisodeIndex(1). Instead the activity is
                                    // flagged to go to the withdraw page once a movie ticket can
                                    // be used.
                                    activity.whenCanUserMovieTicketGotoWithdrawPage = true
                                } else {
                                    TipReporter.trackEventType51(
                                        activity.dramaItem,
                                        activity.moduleName,
                                        activity.moduleOrder,
                                        activity.searchKeywords,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    )
                                    EventBus.getDefault()
                                        .post(EpisodeIndex(1))
                                }
                            })
                            activity.upLevelDramaDialog.refreshWithdrawInfo(info)
                            // Cancelling before posting means a second withdrawal result within
                            // the 800 ms delay replaces the pending show rather than adding
                            // another.
                            MainThreadPoster.cancel(activity.upLevelDramaDialogRunnable)
                            MainThreadPoster.postDelayed(activity.upLevelDramaDialogRunnable, 800)
                        }
                    })
                } else {
                    EventBus.getDefault()
                        .post(EpisodeIndex(1))
                }
            })
        }
        dialog.closeRunnable = ReceiveAwardSuccessFirstCallback(activity, successMovieTicketDramaDialogRunnable)
        dialog.goRunnable = ReceiveAwardSuccessSecondCallback(activity, successMovieTicketDramaDialogRunnable)
        // Posted just before the dialog appears, so it precedes whichever EpisodeIndex(1) the
        // chain later sends.
        EventBus.getDefault().post(EpisodeIndex(0))
        TipReporter.trackValueEvent(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        dialog.show()
    }
}
