package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.Callback2
import unnamed.MainThreadPoster
import unnamed.TipReporter

class ReceiveAwardSuccessDialogCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfoDetail,
) :
    Callback2<SuccessMovieTicketDramaDialog, Unit> {
    override fun invoke(dialog: SuccessMovieTicketDramaDialog) {
        dialog.setMovieTicketBalanceBean(movieTicketBalanceBean)
        val successMovieTicketDramaDialogRunnable = BiCallback<IntArray, IntArray, Unit> { startPoint: IntArray, endPoint: IntArray ->
            activity.dramaBalanceView.showAnimation(
                activity.flAni as ViewGroup,
                startPoint,
                endPoint,
                movieTicketBalanceBean,
            )
            DramaDataCenter.getPrimaryConfig().checkLotteryWithdraw(Callback2 {
                if (it) {
                    DramaDataCenter.getPrimaryConfig().submitWithdraw(movieTicketBalanceBean, Callback2 { info ->
                        if (info == null) {
                            EventBus.getDefault()
                                .post(EpisodeIndex(1))
                        } else {
                            activity.upLevelDramaDialog.closeRunnable = UpLevelCloseCallback(activity)
                            activity.upLevelDramaDialog.iSeeRunnable = Callback2 {
                                if (it) {
                                    TipReporter.trackEventType51(
                                        activity.dramaItem,
                                        activity.moduleName,
                                        activity.moduleOrder,
                                        activity.searchKeywords,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    )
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
                            }
                            activity.upLevelDramaDialog.refreshWithdrawInfo(info)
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
        dialog.closeRunnable = ReceiveAwardSuccessCloseCallback(activity, successMovieTicketDramaDialogRunnable)
        dialog.goRunnable = ReceiveAwardSuccessGoCallback(activity, successMovieTicketDramaDialogRunnable)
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
