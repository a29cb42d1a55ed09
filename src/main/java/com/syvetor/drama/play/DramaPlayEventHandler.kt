/*
 * Routes the play activity's playback callbacks into its red-packet scan, balance refresh,
 * movie-ticket and award flows, calling back into the held DramaPlayActivity each time. Both
 * reward paths first ask DramaDataCenter to refresh the balance and fall back to movie tickets
 * only when that refresh reports failure. The companion shows the end-of-drama dialog: it posts
 * EpisodeIndex(0) over EventBus when the dialog opens and EpisodeIndex(1) when it is closed.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.util.LoginVipCache
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus

class DramaPlayEventHandler(
    private val activity: DramaPlayActivity,
) : DramaPlayActivity.DramaPlayCallBack {
    override fun onLoadStart() {
        activity.pauseScanRedPacked()
    }

    override fun onPlayPaused() {
        activity.resumeScanRedPacked()
    }

    override fun onLockScreenShown() {
        activity.resumeScanRedPacked()
    }

    override fun onPlayResumed() {
        activity.onBackPressed()
    }

    override fun onPlayFinished() {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
    }

    /**
     * If the balance refresh succeeds, the episode is granted at once; otherwise scanning pauses
     * and the activity decides whether a movie ticket can be used.
     */
    override fun onRewardUnlockRequested(episodeInfo: DramaProgress.EpisodeInfo) {
        DramaDataCenter.getInstance().refreshBalanceNow { success ->
            if (success) {
                activity.dramaRewardArrived(episodeInfo, null)
            } else {
                activity.pauseScanRedPacked()
                activity.checkUseMovieTicket(episodeInfo)
            }
        }
    }

    override fun onRewardFailed(episodeInfo: DramaProgress.EpisodeInfo) {
        DramaDataCenter.getInstance().refreshBalanceNow { success ->
            if (success) {
                activity.dramaRewardArrived(episodeInfo, null)
            } else {
                // A loading dialog is shown before the presenter is asked to check movie tickets
                // for this episode.
                activity.showLoading("")
                DramaPlayActivity.getPresenter(activity).checkMovieTicket(episodeInfo, null)
            }
        }
    }

    override fun onDramaItemChanged(dramaItem: DramaProgress) {
        DramaDataCenter.getInstance().fetchName(RewardDramaItemCallback(dramaItem, activity))
    }

    override fun onDramaSwitched(dramaItem: DramaProgress) {
        activity.dramaItem = dramaItem
    }

    override fun onEpisodeSelected(positionSelected: Int) {
        // The award is requested only after the lottery and withdraw check returns, only when the
        // loaded VIP state is true, and only when a drama is set.
        DramaDataCenter.getInstance().checkLotteryAndLevelWithdraw { _, _ ->
            LoginVipCache.loadVipState { isVip ->
                if (isVip) {
                    val drama = activity.dramaItem ?: return@loadVipState
                    // The cached VIP flag is cleared before the award request for the selected
                    // position is made.
                    LoginVipCache.cachedVipState = false
                    DramaPlayActivity.getPresenter(activity).receiveAward(drama, positionSelected)
                }
            }
        }
    }

    companion object {
        fun showOverDramaDialog(activity: DramaPlayActivity) {
            EventBus.getDefault().post(EpisodeIndex(0))
            // Both runnables are set before show(), so the close and home actions are wired by the
            // time the dialog appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { onCloseDialog() }
            activity.dramaOverDramaDialog.openRunnable = Runnable { onOpenHomeActivity(activity) }
            activity.dramaOverDramaDialog.show()
        }

        private fun onCloseDialog() {
            EventBus.getDefault().post(EpisodeIndex(1))
        }

        private fun onOpenHomeActivity(activity: DramaPlayActivity) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                )
                .navigation()
            // The play activity is finished after navigation starts, so it is no longer on the
            // back stack behind the home screen.
            activity.finish()
        }
    }
}
