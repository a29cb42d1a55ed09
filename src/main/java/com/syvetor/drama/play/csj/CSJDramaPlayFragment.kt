/*
 * Hosts a drama player widget inside a fragment and tracks how long each episode is watched. The
 * presenter loads the drama, then hands back the widget and asks for a DramaPlayListener, which
 * this fragment supplies. That listener's callbacks share the timing fields with the fragment's
 * lifecycle and app-background hooks. cumulativeViewsMiss holds the milliseconds watched in the
 * current episode and is saved through PrefsStore. A delayed runnable reports an episode as
 * finished once enough play time has passed. EventBus EpisodeIndex events from the
 * episode-selection dialog pause or resume the embedded player.
 */
package com.syvetor.drama.play.csj

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.thridggsdk.DramaWidgetProvider
import com.syvetor.basis.utils.AppUtils2
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.EpisodeIndex
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.UserConfig
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaInfo
import unnamed.DramaPlayListener
import unnamed.MainThreadPoster
import unnamed.PrefsStore
import unnamed.TipReporter

class CSJDramaPlayFragment : BasePresenterFragment2<CsjDramaPresenter>(), DramaPlayView {

    private var dramaItem: DramaProgress? = null
    /**
     * Mark taken when an episode starts or resumes; onPause subtracts the time since this mark
     * from the remaining finish-timer delay.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Milliseconds left before the finish runnable should fire for the current episode; null until
     * onStart computes it, and negative once the time has already passed.
     */
    private var currentViewFinishEpisode: Long? = null
    private var viewDramaFinishRunnable: Runnable? = null
    private val dramaTitle: TextView? by lazy { view?.findViewById(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy { view?.findViewById(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById(R.id.drama_episode_desc) }
    private val dramaStatus: TextView? by lazy { view?.findViewById(R.id.drama_status) }
    private val flBottom: ViewGroup? by lazy { view?.findViewById(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById(R.id.select_episode) }
    private val ivArrow: ImageView? by lazy { view?.findViewById(R.id.iv_arrow) }
    private val topDramaEpisode: TextView? by lazy { view?.findViewById(R.id.top_drama_episode) }
    /**
     * Pixel sizes resolved once per instance; they are used as the top margin of the arrow and
     * episode label.
     */
    private val dp16 = DimenUtils.getDimenPx(R.dimen.gz_dp_16)
    private val dp62 = DimenUtils.getDimenPx(R.dimen.gz_dp_62)
    /**
     * 短剧ID
     */
    @JvmField
    var dramaId = ""
    /**
     * moduleName, moduleOrder and searchKeywords are filled from the arguments Bundle by the
     * ARouter injector and passed along with every TipReporter event.
     */
    @JvmField
    var moduleName=""
    @JvmField
    var moduleOrder = 0
    @JvmField
    var searchKeywords = ""
    /**
     * When non-empty, onResume reports trackEventType54 once, unless onStart has already set
     * callContinueEntrance.
     */
    @JvmField
    var continueEntrance = ""
    /**
     * 是否需要跳转上次观看位置
     */
    private var needAutoJumpCumulativeViewsMiss = true
    private var passiveResume = false
    private var passivePause = false
    /**
     * Start of the interval not yet added to cumulativeViewsMiss; it is reset every time the
     * interval is folded in or restarted.
     */
    private var startPlayTimeByRecord: Long = 0
    /**
     * 本次播放片段的累积时间
     */
    private var cumulativeViewsMiss: Long = 0
    private var callContinueEntrance = false
    /**
     * Episodes unlocked through fetchPlayInfo during this session; canPlayEpisode returns false
     * for these without consulting the lock state.
     */
    private val hasUnLockList = mutableListOf<DramaProgress.EpisodeInfo?>()
    var gzDPWidget: DramaWidgetProvider? = null
    /**
     * Set by pauseVideo's delayed runnable so that a later onStart pauses the player again.
     */
    private var needPauseVideo = false
    private val videoStatusChangeHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var showAdIfNeededCallback: DramaPlayListener.AdCallback? = null

    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = null

    var sessionId: String = ""

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so that height holds the measured value; when the navigation bar is visible, the
        // bottom area is shortened by 16dp.
        flBottom?.post {
            val fragmentActivity = activity
            if (fragmentActivity != null && BarUtils.isNavBarVisible(fragmentActivity.window)) {
                flBottom?.apply {
                    layoutParams.height = height - DimenUtils.getDimenPx(R.dimen.gz_dp_16)
                    requestLayout()
                }
            }
        }
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        DramaDataCenter.getInstance().checkLotteryAndLevelWithdraw { hasData, levelWithdrawnNum ->
            val iv = if (hasData && levelWithdrawnNum == 2) {
                dp62
            } else {
                dp16
            }
            ivArrow?.post {
                // The cast requires both views to sit inside a FrameLayout.
                val lp = ivArrow?.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = iv
                ivArrow?.requestLayout()
            }
            topDramaEpisode?.post {
                val lp = topDramaEpisode?.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = iv
                topDramaEpisode?.requestLayout()
            }
        }
        ivArrow?.setOnClickListener {
            closeOnClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.release()
        EventBus.getDefault().unregister(this)
        // Folds the last open play interval into the total before saving, so resuming later starts
        // from the latest position.
        cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
        PrefsStore.savePosition(dramaItem, cumulativeViewsMiss)
        // Cancels a pending finish report so it cannot run after the view is gone.
        viewDramaFinishRunnable?.let { MainThreadPoster.remove(it) }
    }

    override fun lazyFetchData() {
        presenter.loadDramaDetail(dramaId)
    }

    override fun newBasePresenter(): CsjDramaPresenter {
        return CsjDramaPresenter(this)
    }

    override fun requestDramaDetailResult(dramaItem: DramaProgress?) {
        // A failed load shows an optional toast and leaves the screen, so none of the fields below
        // are set.
        if (dramaItem == null) {
            if (AppUtils2.isShowToast()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaSwitched(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.dramaKey = dramaItem.dramaKey
        selectEpisode?.setOnClickListener {
            TipReporter.trackEventType56(dramaItem, moduleName, moduleOrder,searchKeywords)
            // EpisodeIndex(0) pauses the player while the dialog is open; EpisodeIndex(1) is
            // posted when an episode is picked and resumes it.
            EventBus.getDefault().post(EpisodeIndex(0))
            activity?.let {
                SelectEpisodeDialog.show(it, dramaItem, {
                    dramaPlayCallBack?.onPlayPaused()
                    TipReporter.trackEventType57(dramaItem, moduleName, moduleOrder,searchKeywords)
                    EventBus.getDefault().post(EpisodeIndex(1))
                    // With VIP info, the widget switches to the picked episode before the lock
                    // check. Without it, only unlocked episodes are selected directly, and locked
                    // ones go to reward unlocking.
                    if (UserConfig.instance.hasVipInfo()) {
                        it?.let {
                            gzDPWidget?.selectEpisode(it.episodeIndex)
                            if (it.locked) {
                                dramaPlayCallBack?.onRewardUnlockRequested(it)
                            } else {
                                dramaPlayCallBack?.onLoadStart()
                            }
                        }

                    } else {
                        it?.let {
                            if (it.locked) {
                                dramaPlayCallBack?.onRewardUnlockRequested(it)
                            } else {
                                gzDPWidget?.selectEpisode(it.episodeIndex)
                                dramaPlayCallBack?.onLoadStart()
                            }
                        }
                    }
                }, {
                    dramaPlayCallBack?.onLockScreenShown()
                    TipReporter.trackEventType59(dramaItem, moduleName, moduleOrder,searchKeywords)
                }, {
                    TipReporter.trackEventType58(dramaItem, moduleName, moduleOrder,searchKeywords)
                })
            }

        }

        dramaTitle?.text = dramaItem.dpDrama.title
        // A status of 0 picks the first decoded label and any other value picks the second; the
        // episode description below uses the same test.
        dramaStatus?.text = if (dramaItem.dpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "" + dramaItem.dpDrama.current + ""
        topDramaEpisode?.text = "" + dramaItem.dpDrama.current + ""
        dramaEpisodeDesc?.text =
            if (dramaItem.dpDrama.status == 0) "${dramaItem.dpDrama.title}\u00B7${dramaItem.dpDrama.total}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else "${dramaItem.dpDrama.title}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.dpDrama.total}\u96C6"
        context?.let {
           presenter.playDramaItem(it, dramaItem)
        }
        dramaItem.dramaTitle = sessionId
        // A primary config is consumed once: its dramaTitle is copied here and then the config is
        // cleared. This item then becomes the secondary config.
        if (DramaDataCenter.getInstance().getPrimaryConfig() != null) {
            this.dramaItem?.dramaTitle = DramaDataCenter.getInstance().getPrimaryConfig()?.dramaTitle
            DramaDataCenter.getInstance().setPrimaryConfig(null)
        } else {
            this.dramaItem?.dramaTitle = dramaItem.dramaTitle
        }
        DramaDataCenter.getInstance().setSecondaryConfig(this.dramaItem)
        DramaNotificationManagement.getInstance().observeVibrate()
    }

    override fun closeOnClick() {
        dramaPlayCallBack?.onPlayResumed()
    }

    override fun requestDramaDetailOnIGZDPDramaListener(dramaItem: DramaProgress): DramaPlayListener {
        // The returned listener captures dramaItem and updates the fragment's timing fields from
        // the widget's playback callbacks.
        return object : DramaPlayListener() {

            override fun onSeekTo(episode: Int, time: Long) {
                super.onSeekTo(episode, time)
                // After a seek, the watched total becomes the seek position, and timing restarts
                // from now.
                cumulativeViewsMiss = time
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            override fun onStart(extraParams: Map<String, Any>?) {
                super.onStart(extraParams)
                try {
                    // Reads the episode number from the extras under a decoded key; a missing key
                    // or a non-Int value leaves current unchanged, because the exception is
                    // swallowed.
                    extraParams?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let { current ->
                        dramaItem.dpDrama.current = current as Int
                    }
                } catch (e: Exception) {
                }
                dramaPlayCallBack?.onPlayFinished()
                callContinueEntrance = true
                // Each new episode starts its watched total at zero.
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                //跳转上次观看进度
                if (needAutoJumpCumulativeViewsMiss) {
                    val cView = PrefsStore.getPosition(dramaItem)
                    if (cView > 0) {
                        if (!UserConfig.instance.hasRefreshToken()) {
                            gzDPWidget?.let {
                                it.seekTo(it.currentIndex - 1, cView - 3000)
                                cumulativeViewsMiss = cView - 3000
                                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let { MainThreadPoster.remove(it) }

                startPlayTime = SystemClock.elapsedRealtime()
                val current = dramaItem.dpDrama.current
                dramaItem.currentEpisode=current
                val drama = dramaItem.dpDrama
                dramaItem.dramaKey=continueEntrance
                if (drama != null) {
                    // Passes 1 here, where the finish runnable passes 2. On success, the episode
                    // is recorded in hasUnLockList and the current episode is marked unlocked.
                    // Both outcomes report onEpisodeSelected.
                    DramaDataCenter.getInstance().fetchPlayInfo(
                        dramaItem,
                        drama.id,
                        current,
                        1,
                        drama.title,
                        drama.type,
                        1,
                        { cuurent ->
                            hasUnLockList.add(dramaItem.getEpisode(current))
                            val c = dramaItem.currentEpisode?.let {
                                dramaItem.getEpisode(it)
                            }
                            c?.let {
                                it.locked = false
                            }
                            TipReporter.trackLabelEvent(dramaItem, moduleName, moduleOrder,searchKeywords)
                            dramaPlayCallBack?.onEpisodeSelected(current)
                        },
                        {
                            dramaPlayCallBack?.onEpisodeSelected(current)
                        })
                }
                extraParams?.let {
                    try {
                        val videoDuration =
                            it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                        DramaDataCenter.getInstance().getPrice{ price ->
                                    currentViewFinishEpisode = (price * videoDuration * 1000).toLong() - cumulativeViewsMiss
                        val viewTime = currentViewFinishEpisode!! /1000
                        // Any earlier runnable is removed before a new one replaces it, so at most
                        // one finish report stays queued.
                        viewDramaFinishRunnable?.let { MainThreadPoster.remove(it) }
                        currentViewFinishEpisode?.let { delay ->
                            viewDramaFinishRunnable = Runnable {
                                val drama = dramaItem.dpDrama
                                if (drama != null) {
                                    DramaDataCenter.getInstance().fetchPlayInfo(
                                        dramaItem,
                                        drama.id,
                                        current,
                                        2,
                                        drama.title,
                                        drama.type,
                                        1,
                                        {
                                            // Episode numbers are 1-based while the list is
                                            // 0-based: episode 3 is episode[2].
                                            dramaItem.episode[current - 1].finished = true
                                            TipReporter.trackLongEvent(dramaItem, moduleName, moduleOrder,searchKeywords, viewTime)
                                        },
                                        {

                                        })
                                }
                            }
                            MainThreadPoster.postDelayed(viewDramaFinishRunnable!!, delay)
                        }}
                    }catch (e:Exception){}
                }
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * 当播放直接结束，整部短剧播放完毕
             */
            override fun onFinish(extraParams: Map<String, Any>?) {
                super.onFinish(extraParams)
                val current = dramaItem.currentEpisode
                val total = dramaItem.dpDrama.total
                // Fires only when the episode that just finished is the last one, for example
                // current 20 of total 20.
                if (current != null && current == total) {
                    dramaPlayCallBack?.onDramaItemChanged(dramaItem)
                }
            }

            /**
             * 集改变
             */
            override fun onEpisodeChange(epTotal: Int, extraParams: Map<String, Any>?) {
                super.onEpisodeChange(epTotal, extraParams)
                // Switching episodes cancels the pending finish report of the previous episode.
                viewDramaFinishRunnable?.let { MainThreadPoster.remove(it) }
                dramaItem.currentEpisode?.let {
                    TipReporter.trackProgressEvent(dramaItem,moduleName, moduleOrder,searchKeywords)
                }
                extraParams?.let {
                    try {
                        dramaItem.dpDrama.current =it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        dramaItem.currentEpisode?.let {
                            DramaNotificationManagement.getInstance().observeRefresh()
                        }
                    } catch (e: Exception) {
                    }
                    // Both episode labels show the raw extras value converted to text, even when
                    // the Int cast above failed.
                    dramaEpisode?.text = "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * 是否可以随便播放集
             */
            override fun canPlayEpisode(
                queryDrama: DramaInfo?,
                episode: Int,
                extraParams: Map<String, Any>?
            ): Boolean {
                // Returns false for any episode already unlocked in this session; otherwise it
                // returns dramaItem.isEpisodeLocked(episode).
                hasUnLockList.forEach {
                    if(it?.episodeIndex==episode){
                        return false
                    }
                }
                return  dramaItem.isEpisodeLocked(episode)

            }

            /**
             * 需要解锁时回调
             */
            override fun onNeedUnlock(
                newDrama: DramaInfo?,
                adCallback: DramaPlayListener.AdCallback?,
                extraParams: Map<String, Any>?
            ) {
                extraParams?.let {
                    try {
                        dramaItem.getEpisode(it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int)?.let {
                            // The ad callback is kept until dramaRewardArrived shows it. Only an
                            // episode found by getEpisode is forwarded.
                            showAdIfNeededCallback = adCallback
                            dramaPlayCallBack?.onRewardFailed(it)
                        }
                    } catch (e: Exception) {
                    }
                }

            }

            override fun onResume(extraParams: Map<String, Any>?) {
                super.onResume(extraParams)
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                // Reposts the finish runnable with the remaining delay. If that delay has already
                // run out, the runnable executes at once and onResume returns, which skips the
                // tracking below.
                viewDramaFinishRunnable?.let {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                            return
                        }
                        MainThreadPoster.postDelayed(viewDramaFinishRunnable!!, it)
                    }

                }
                if (passiveResume) {
                    TipReporter.trackEventType54(dramaItem, moduleName, moduleOrder,searchKeywords)
                    passiveResume = false
                }
                if (continueEntrance.isNotEmpty() && !callContinueEntrance) {
                    TipReporter.trackEventType54(dramaItem, moduleName, moduleOrder,searchKeywords)
                    callContinueEntrance = true
                }

            }

            override fun onPause(extraParams: Map<String, Any>?) {
                super.onPause(extraParams)
                // Adds the interval just played, then restarts the mark so the next fold does not
                // count it twice.
                cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                viewDramaFinishRunnable?.let { MainThreadPoster.remove(it) }
                // For example, 55000 ms remaining minus 20000 ms played since startPlayTime leaves
                // 35000 ms for onResume to repost.
                currentViewFinishEpisode?.let { currentViewFinishEpisode =
                    it - (SystemClock.elapsedRealtime() - startPlayTime) }
                if (passivePause) {
                    TipReporter.trackEventType53(dramaItem, moduleName, moduleOrder,searchKeywords)
                    passivePause = false
                }
            }

        }
    }

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            // Saves progress whenever the app goes to the background, so the position survives if
            // the process is killed there.
            cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            startPlayTimeByRecord = SystemClock.elapsedRealtime()
            PrefsStore.savePosition(dramaItem, cumulativeViewsMiss)
        }
    }

    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidgetProvider) {
        this.gzDPWidget = gzDPWidget
        gzDPWidget?.fragment?.let {
            // commitAllowingStateLoss lets the widget fragment be added even after the host's
            // state is saved.
            childFragmentManager.beginTransaction().add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(index: EpisodeIndex) {
        MainThreadPoster.post {
            // 0 pauses the player; any other index resumes it.
            when (index.episodeIndex) {
                0 -> {
                    pauseVideo()
                }
                else -> {
                    resumeVideo()
                }
            }
        }
    }

    private fun pauseVideo() {
        // Clears pending pause passes, so a resume or a newer pause cancels them.
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        videoStatusChangeHandler.postDelayed(
            {
                gzDPWidget?.let {
                    passivePause = true
                    needPauseVideo = false
                    gzDPWidget?.fragment?.onPause()
                    gzDPWidget?.fragment?.userVisibleHint = false
                    videoStatusChangeHandler.postDelayed(
                        {
                            passivePause = true
                            needPauseVideo = false
                            gzDPWidget?.fragment?.onPause()
                            gzDPWidget?.fragment?.userVisibleHint = false
                        }
                        , 100L
                    )
                }
                // Runs after the widget branch, so the flag is true when this runnable ends. The
                // second pass clears it 100 ms later, and an onStart before then pauses again.
                needPauseVideo = true
            }
            , 100L
        )
    }

    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        gzDPWidget?.let {
            // passiveResume makes the listener's onResume report trackEventType54 once.
            passiveResume = true
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.userVisibleHint = true
        }
        needPauseVideo = false
    }

    fun setLastLockDramaIndex() {
        // Re-selects the current episode in the widget, but only when a drama is loaded and its
        // current episode is known.
        dramaItem?.dpDrama?.let {
            dramaItem?.let { dramaItem ->
                val index = dramaItem.currentEpisode
                if (index != null) {
                    gzDPWidget?.selectEpisode(index)
                }
            }
        }
    }


    fun dramaRewardArrived(episode: DramaProgress.EpisodeInfo, user: UserInfoDetail?) {
        // Returns early when the fragment is detached from its activity.
        if (this.isDetached) {
            return
        }
        gzDPWidget?.selectEpisode(episode.episodeIndex)
        // The stored ad callback is shown and tracked only once, then cleared. Tracking uses the
        // user's data when a user is given, and dramaItem otherwise.
        showAdIfNeededCallback?.let {
            if (user != null) {
                TipReporter.trackDramaEvent(user.dataCenterInfo, moduleName, moduleOrder,searchKeywords, user)
            } else {
                TipReporter.trackDramaEvent(dramaItem, moduleName, moduleOrder,searchKeywords, null)
            }
            it?.show()
            showAdIfNeededCallback=null
        }
        // The player fragment is resumed and made visible again even when no ad callback was
        // stored.
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.userVisibleHint = true
    }

}
