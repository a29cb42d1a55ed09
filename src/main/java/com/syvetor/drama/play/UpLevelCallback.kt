/*
 * Handles the result of a withdraw-info lookup for the play activity. A null result immediately
 * posts EpisodeIndex(1) and asks the presenter to check the movie ticket for this episode and
 * bean. Otherwise the callback attaches close and confirm handlers to the up-level dialog, each of
 * which reports a tracking event and ends in that same ticket check. It then loads the withdraw
 * info into the dialog and schedules the activity's display runnable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.Callback2
import unnamed.MainThreadPoster
import unnamed.TipReporter

class UpLevelCallback
    (
    private val activity: DramaPlayActivity,
    private val episode: DramaProgress.EpisodeInfo?,
    private val bean: UserInfoDetail,
) :
    Callback2<DramaUserInfo.WithdrawInfo?, Unit> {
    override fun invoke(withdrawInfo: DramaUserInfo.WithdrawInfo?) {
        if (withdrawInfo == null) {
            EventBus.getDefault().post(EpisodeIndex(1))
            // The episode!! assertion throws NullPointerException when episode is null, and the
            // same holds in every handler below.
            DramaPlayActivity.getPresenter(activity).checkMovieTicket(episode!!, bean)
        } else {
            activity.upLevelDramaDialog.setCloseRunnable(object :
                Callback2<Boolean, Unit> {
                // The confirmed flag is ignored here: closing always tracks, posts EpisodeIndex(1)
                // and runs the ticket check.
                override fun invoke(confirmed: Boolean) {
                    TipReporter.trackEventType51(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(),
                            byteArrayOf()))
                    EventBus.getDefault().post(EpisodeIndex(1))
                    DramaPlayActivity.getPresenter(activity).checkMovieTicket(episode!!,
                        bean)
                }
            })

            activity.upLevelDramaDialog.setISeeRunnable(object :
                Callback2<Boolean, Unit> {
                override fun invoke(confirmed: Boolean) {
                    if (confirmed) {
                        TipReporter.trackEventType51(
                            activity.dramaItem,
                            activity.moduleName,
                            activity.moduleOrder,
                            activity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // This branch sets the activity flag before checkMovieTicket runs, and
                        // unlike the other paths it posts no EpisodeIndex event.
                        activity.whenCanUserMovieTicketGotoWithdrawPage = true
                        DramaPlayActivity.getPresenter(activity).checkMovieTicket(episode!!,
                            bean)

                    } else {

                        // Declining takes the same path as closing: it tracks an event, posts
                        // EpisodeIndex(1) and then checks the ticket.
                        TipReporter.trackEventType51(
                            activity.dramaItem,
                            activity.moduleName,
                            activity.moduleOrder,
                            activity.searchKeywords,
                            StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()))
                        EventBus.getDefault().post(EpisodeIndex(1))
                        DramaPlayActivity.getPresenter(activity).checkMovieTicket(episode!!,
                            bean)
                    }
                }

            })
            // The withdraw info is applied after both handlers are attached and before the display
            // is scheduled.
            activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)

            // Re-schedule the delayed display of the up-level dialog
            MainThreadPoster.remove(activity.upLevelDramaDialogRunnable)
            // The same runnable instance is removed and then posted again with an 800 ms delay. If
            // remove cancels pending posts, a repeated result restarts the delay instead of
            // queuing a second display.
            MainThreadPoster.postDelayed(activity.upLevelDramaDialogRunnable, 800)
        }

    }
}
