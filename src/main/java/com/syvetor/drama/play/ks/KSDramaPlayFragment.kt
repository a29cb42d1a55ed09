/*
 * Hosts a third-party short-drama content page in a child fragment and links its playback events
 * to local drama progress, rewards and event tracking. lazyFetchData builds the page with drama,
 * play and interact listeners. Each listener first calls refreshDramaItem, which creates or
 * updates the shared dramaItem and then runs its follow-up step. Episode switches sync progress
 * through DramaDataCenter.fetchPlayInfo, and a delayed runnable, stopped and restarted with
 * playback, reports a watch milestone through fragmentViewTimer. EventBus EpisodeIndex events
 * pause or resume the page, and a locked episode's reward request waits in rewardCallback until
 * dramaRewardArrived or dramaRewardArrivedFail answers it.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDrama
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaItem
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.EpisodeIndex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Callback2
import unnamed.MainThreadPoster
import unnamed.NoArgSupplier
import unnamed.TipReporter

/**
 * The moduleName, moduleOrder and searchKeywords fields below are filled by the ARouter injector
 * and passed into every TipReporter call in this class.
 */
class KSDramaPlayFragment : BasePresenterFragment2<KsDramaPresenter>(), DramaPlayView {

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    @JvmField
    var moduleName: String = ""

    @JvmField
    var moduleOrder: Int = 0

    @JvmField
    var searchKeywords: String = ""

    /**
     * When non-empty, onPlayResume may report it once, and onDramaRefresh copies it into
     * dramaItem.dramaKey.
     */
    @JvmField
    var continueEntrance: String = ""

    /**
     * Receives episode, drama, play and reward notifications; every call goes through `?.`, so a
     * null value silently drops them.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? =
        null
    var sessionId: String = ""

    /**
     * elapsedRealtime at the moment the watch timer was last posted; onPlayPause uses it to
     * measure how much of the delay has already run.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L

    /**
     * Set by onDramaRefresh and by the first continue-entrance report; once true, onPlayResume
     * stops reporting, so the report can fire only on a resume that comes before any episode
     * refresh.
     */
    var callContinueEntrance: Boolean = false


    /**
     * Answers the waiting reward request with failure code 2; unlike the success path, it leaves
     * rewardCallback in place.
     */
    fun dramaRewardArrivedFail(episodeInfo: DramaProgress.EpisodeInfo) {
        rewardCallback?.onFailed(2)
    }

    /**
     * Answers a reward request left waiting by requestReward. It tracks a drama event, then syncs
     * progress for the player's current episode, and only the success branch of that sync calls
     * onRewarded. It returns early if the fragment is detached or nothing is waiting.
     */
    fun dramaRewardArrived(episodeInfo: DramaProgress.EpisodeInfo, userInfo: UserInfoDetail?) {
        if (isDetached) {
            return
        }
        val callback = rewardCallback ?: return
        // With user info, the event carries that user's data-center info; otherwise it falls back
        // to the current dramaItem.
        userInfo?.let {
            TipReporter.trackDramaEvent(
                it.dataCenterInfo,
                moduleName,
                moduleOrder,
                searchKeywords,
                it,
            )

        } ?: let {
            TipReporter.trackDramaEvent(
                dramaItem,
                moduleName,
                moduleOrder,
                searchKeywords,
                null,
            )
        }

        val dramaItem = dramaItem
        // Without a loaded episode, no sync runs and the waiting callback is cleared below without
        // ever being answered.
        if (dramaItem != null && dramaItem.ksDrama != null && dramaItem.ksDrama?.info != null) {
            dramaItem.currentEpisode = dramaItem.ksDrama!!.info.episodeIndex
            //同步阅读进度
            val currentEpisode = dramaItem.ksDrama!!
            val positionInfo = currentEpisode.info
            // Both outcomes reselect the episode on the host, but onRewarded is called only on
            // success.
            DramaDataCenter.getInstance().fetchPlayInfo(
                dramaItem,
                positionInfo.duration,
                positionInfo.episodeIndex,
                1,
                positionInfo.episodeId,
                "",
                2,
                {
                    callback.onRewarded()
                    dramaPlayCallBack?.onEpisodeSelected(currentEpisode.info.episodeIndex)
                },
                {
                    dramaPlayCallBack?.onEpisodeSelected(currentEpisode.info.episodeIndex)
                }
            )
        }
        // Runs on every path past the early returns, so this method answers a stored callback at
        // most once.
        rewardCallback = null
    }

    /**
     * Remaining delay before the watch milestone fires, passed directly to postDelayed. It stays
     * null until getPrice first answers, and repeated pauses can push it below zero.
     */
    private var currentViewFinishEpisode: Long? = null

    /**
     * Pending watch-milestone task; it is removed before every repost and in onDestroyView.
     */
    var viewDramaFinishRunnable: Runnable? = null
    override fun newBasePresenter(): KsDramaPresenter? {
        return KsDramaPresenter()
    }

    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Does nothing when DramaDataCenter has no ksDramaData. Otherwise it creates the content page
     * with the three listeners and mounts the page's fragment into fl_container.
     */
    override fun lazyFetchData() {
        val ksProvider = DramaDataCenter.getInstance().ksDramaData
        if (ksProvider != null) {
            loadTubeContentPage = ComponentProvider.getInstance().ksContentProvider.createContentPage(
                ksProvider,
                object : GZKsContentPage.DramaListener {
                    override fun onDramaLoaded(drama: KsDrama?) {
                        refreshDramaItem(drama,
                            object : NoArgSupplier<Unit> {
                                override fun invoke() {
                                    // This runs only after refreshDramaItem has set dramaItem, so
                                    // the secondary config is given the loaded item.
                                    DramaDataCenter.getInstance()
                                        .setSecondaryConfig(dramaItem)
                                    DramaNotificationManagement.getInstance()
                                        .observeRefresh()
                                }
                            })
                    }

                    override fun onDramaShown(drama: KsDrama?) {
                    }

                    override fun onDramaHidden(drama: KsDrama?) {
                    }

                    override fun onDramaDestroyed(drama: KsDrama?) {
                    }
                },
                object : GZKsContentPage.PlayListener {
                    // Main per-episode path: tracks progress, cancels the previous watch timer,
                    // reports the previous play as finished, syncs progress if the episode index
                    // changed, then restarts the watch timer.
                    override fun onDramaRefresh(drama: KsDrama?) {
                        refreshDramaItem(drama,
                            object : NoArgSupplier<Unit> {
                                override fun invoke() {
                                    //播放 剧集埋点
                                    if (dramaItem?.currentEpisode != null) {
                                        TipReporter.trackProgressEvent(
                                            dramaItem,
                                            moduleName,
                                            moduleOrder,
                                            searchKeywords,
                                        )
                                    }

                                    DramaNotificationManagement.getInstance()
                                        .observeVibrate()
                                    if (viewDramaFinishRunnable != null) {
                                        MainThreadPoster.remove(viewDramaFinishRunnable)
                                    }
                                    // Marks the continue entrance as used, so onPlayResume no
                                    // longer reports it once any episode has been refreshed.
                                    callContinueEntrance = true
                                    dramaPlayCallBack?.onPlayFinished()

                                    dramaItem?.dramaKey = continueEntrance
                                    val currentDrama = dramaItem
                                    val ksDrama = currentDrama?.ksDrama
                                    if (currentDrama != null && ksDrama != null && ksDrama.info != null) {
                                        val currentPlayEpisode = currentDrama.currentEpisode
                                        // The sync runs only on a change. For example, stored 3
                                        // with the player at 4 calls fetchPlayInfo, while stored 4
                                        // with the player at 4 skips it; either result reselects
                                        // the episode.
                                        if (currentPlayEpisode == null || currentPlayEpisode != ksDrama.info.episodeIndex) {
                                            DramaDataCenter.getInstance().fetchPlayInfo(
                                                dramaItem!!,
                                                ksDrama.info.duration,
                                                ksDrama.info.episodeIndex,
                                                1,
                                                ksDrama.info.episodeId,
                                                "",
                                                2,
                                                {
                                                    dramaPlayCallBack?.onEpisodeSelected(
                                                        ksDrama.info.episodeIndex
                                                    )
                                                },
                                                {
                                                    dramaPlayCallBack?.onEpisodeSelected(
                                                        ksDrama.info.episodeIndex
                                                    )
                                                })
                                        }
                                        // Stored after the comparison, so a later refresh of the
                                        // same episode skips the sync.
                                        currentDrama.currentEpisode = ksDrama.info.episodeIndex
                                        // 切换剧集阅读到剧集埋点触发点
                                        TipReporter.trackLabelEvent(
                                            dramaItem,
                                            moduleName,
                                            moduleOrder,
                                            searchKeywords
                                        )

                                        //开启观看阅读埋点
                                        DramaDataCenter.getInstance().getPrice {

                                            //刷新视频阅读完成时间
                                            currentViewFinishEpisode = (it * ksDrama.duration).toLong()

                                            // The delay is the getPrice value times the drama's
                                            // duration. For example, 0.5 and 60000 give a delay of
                                            // 30000, and 30 is passed on as the reported time.
                                            val time = currentViewFinishEpisode!! / 1000
                                            // Any earlier timer is removed first, so at most one
                                            // milestone task is queued at a time.
                                            if (viewDramaFinishRunnable != null) {
                                                MainThreadPoster.remove(viewDramaFinishRunnable)
                                            }
                                            currentViewFinishEpisode?.let { delay ->
                                                viewDramaFinishRunnable = Runnable { fragmentViewTimer(ksDrama, time) }
                                                // Start point that onPlayPause subtracts from to
                                                // find how much of the delay has passed.
                                                startPlayTime = SystemClock.elapsedRealtime()
                                                MainThreadPoster.postDelayed(
                                                    viewDramaFinishRunnable,
                                                    delay
                                                )

                                            }
                                        }
                                    }
                                }
                            })
                    }

                    // Removes the queued timer and shrinks the remaining delay by the playing time
                    // since it was posted. For example, 30000 remaining with 12000 elapsed leaves
                    // 18000 for the next resume.
                    override fun onPlayPause(drama: KsDrama?) {
                        if (viewDramaFinishRunnable != null) {
                            MainThreadPoster.remove(viewDramaFinishRunnable)
                        }
                        currentViewFinishEpisode?.let {
                            currentViewFinishEpisode =
                                it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }

                    // Restarts the watch timer only once one exists. A negative remaining delay
                    // means the threshold has already passed, so the task runs at once and the
                    // method returns, which also skips the continue-entrance report.
                    override fun onPlayResume(drama: KsDrama?) {
                        if (viewDramaFinishRunnable != null) {
                            currentViewFinishEpisode?.let { sec ->
                                if (sec < 0L) {
                                    // 观看时长已满足，直接上报
                                    viewDramaFinishRunnable?.run()
                                    return
                                }
                                // 并未启动观看任务，所以，需要在播放的时候进行启动task
                                startPlayTime = SystemClock.elapsedRealtime()
                                MainThreadPoster.postDelayed(viewDramaFinishRunnable, sec)
                            }
                        }

                        // 续播入口只上报一次
                        if (TextUtils.isEmpty(continueEntrance) || callContinueEntrance) {
                            return
                        }
                        // Reached only when continueEntrance is non-empty and no refresh or
                        // earlier report has set callContinueEntrance.
                        TipReporter.trackEventType54(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords,
                        )
                        callContinueEntrance = true
                    }

                    // Notifies the host only when the stored currentEpisode equals the changed
                    // drama's episodeNumber; a null dramaItem does nothing.
                    override fun onEpisodeChanged(drama: KsDrama?) {
                        val currentDrama = dramaItem
                        if (currentDrama != null) {
                            if (currentDrama.currentEpisode == drama?.info?.episodeNumber) {
                                dramaPlayCallBack?.onDramaItemChanged(currentDrama)
                            }
                        }
                    }

                    override fun onPlayProgress(drama: KsDrama?, current: Int, total: Int) {
                    }
                },
                object : GZKsContentPage.InteractListener {
                    // A drama without info counts as interactive; otherwise its allowInteract flag
                    // decides.
                    override fun canInteract(drama: KsDrama?): Boolean {
                        return if (drama == null || drama.info == null) {
                            true
                        } else drama.info.allowInteract
                    }

                    // A null drama returns without answering the callback. If the stored episode
                    // exists and is unlocked, the reward is granted at once. Otherwise, including
                    // when the episode is not found, the callback is kept for dramaRewardArrived
                    // and the episode is passed to onRewardFailed.
                    override fun requestReward(
                        activity: Activity?, drama: KsDrama?,
                        callback: GZKsContentPage.InteractListener.RewardCallback?
                    ) {
                        if (drama == null) {
                            return
                        }
                        refreshDramaItem(drama,
                            object : NoArgSupplier<Unit> {
                                override fun invoke() {
                                    val utEpisode =
                                        dramaItem?.getEpisode(drama.info.episodeIndex)
                                    if (utEpisode != null && !utEpisode.locked) {
                                        callback?.onRewarded()
                                        return
                                    }
                                    // Replaces any earlier waiting callback, which is then never
                                    // answered.
                                    rewardCallback = callback
                                    dramaPlayCallBack?.onRewardFailed(
                                        DramaProgress.EpisodeInfo.create(
                                            drama.info.episodeIndex, drama.info.allowInteract)
                                    )
                                }
                            })
                    }
                })
            // commitAllowingStateLoss lets the child fragment mount even after the host's state
            // has been saved.
            loadTubeContentPage?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.getFragment())
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Runs when the watch delay ends. It syncs progress passing 2 as the fourth argument, where
     * episode switches pass 1, and reports the watched time (computed when the timer was set) only
     * if the sync succeeds.
     */
    private fun fragmentViewTimer(ksDrama: KsDramaItem, time: Long) {
        DramaDataCenter.getInstance().fetchPlayInfo(
            dramaItem!!,
            ksDrama.info.duration,
            ksDrama.info.episodeIndex,
            2,
            ksDrama.info.episodeId,
            "",
            2,
            {
                TipReporter.trackLongEvent(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    time
                )
            },
            {
            })
    }

    /**
     * Makes sure dramaItem exists before running successCallback. The first call builds it
     * asynchronously from the player's drama; later calls just swap in the new KsDrama. In both
     * cases onDramaSwitched fires before the callback, and if both dramaItem and gzKSDrama are
     * null, neither runs.
     */
    private fun refreshDramaItem(gzKSDrama: KsDrama?, successCallback: NoArgSupplier<Unit>) {
        if (dramaItem == null) {
            gzKSDrama?.let {
                DramaDataCenter.getInstance().loadDramaItemFromTube(it, object :
                    Callback2<DramaProgress, Unit> {
                    override fun invoke(brief: DramaProgress) {
                        dramaItem = brief
                        dramaPlayCallBack?.onDramaSwitched(dramaItem!!)
                        successCallback.invoke()
                    }
                })
            }
        } else {
            // Later calls reuse the same DramaProgress, so fields such as currentEpisode carry
            // over between episodes, which the sync check in onDramaRefresh relies on.
            dramaItem!!.ksDrama = gzKSDrama
            dramaPlayCallBack?.onDramaSwitched(dramaItem!!)
            successCallback.invoke()
        }
    }

    /**
     * Progress record for the drama on screen; refreshDramaItem assigns it only while it is still
     * null, and every listener and report reads it.
     */
    var dramaItem: DramaProgress? = null

    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    /**
     * An episodeIndex of 0 pauses the player, and any other value resumes it; the switch is
     * reposted through MainThreadPoster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: EpisodeIndex) {
        MainThreadPoster.post(Runnable {
            if (event.episodeIndex == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        })
    }

    /**
     * Pausing also tracks event type 53.
     */
    private fun pauseVideo() {
        //暂停KS视频
        ComponentProvider.getInstance().ksContentProvider.pause()
        TipReporter.trackEventType53(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Resuming tracks event type 54, the same event onPlayResume sends for the continue entrance.
     */
    private fun resumeVideo() {
        //播放KS视频
        ComponentProvider.getInstance().ksContentProvider.resume()
        TipReporter.trackEventType54(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Unregisters from EventBus, removes the queued watch timer so it cannot fire after the view
     * is gone, and tells the content provider to destroy the page.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let { MainThreadPoster.remove(it) }
        ComponentProvider.getInstance().ksContentProvider.destroy()
    }
}
