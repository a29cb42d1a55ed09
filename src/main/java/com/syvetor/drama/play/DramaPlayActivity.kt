/*
 * Hosts a short-drama player screen that creates one of two playback fragments according to
 * dramaSourceType, gives it a shared callback and session id, and reacts to ticket, reward and
 * red-packet results through its DramaPlayView overrides. The companion launchers route here
 * either with launch extras and source type 1, or by parking a KsDramaInfo in DramaDataCenter and
 * passing type 2, which initView reads back. initView commits the fragment, asks the presenter to
 * sync titles and red-packet progress, and registers an app-status listener; onDestroy unregisters
 * the listener and EventBus, cancels tracked animations and releases both red-packet views.
 * Loading hints are shown 300 ms after the request through a main-looper handler, and hideLoading
 * cancels anything still pending. EventBus carries EpisodeInfo events in and EpisodeIndex events
 * out.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.activity.TitleBarOptions
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaInfo
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.WindowUtils
import com.syvetor.basis.utils.AppUtils2
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.RadarRedpackBean
import com.syvetor.drama.model.RedpackInfo
import com.syvetor.drama.model.ReceiveAwardData
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.SessionIdUtils
import com.syvetor.drama.util.UserConfig
import com.syvetor.vipgift.StringDecoder

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.Callback2
import unnamed.MainThreadPoster
import unnamed.TipReporter

/**
 * 短剧播放页面
 */
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {
    /**
     * Holds the extra keys passed on to the playback fragment and the two entry points that open
     * this screen through ARouter.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val MODULE_ORDER: String =StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String =StringDecoder.decode(byteArrayOf(),byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String =StringDecoder.decode(byteArrayOf(),byteArrayOf())

        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        private val TAG = StringDecoder.decode(byteArrayOf(),byteArrayOf())

        /**
         * 打开穿山甲短剧播放页
         */
        fun launchDramaPlay(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context
        ) {
            // Logs every launch parameter before routing, so the values the screen was opened with
            // can be traced.
            LogUtils.logD(
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf()) + dramaId + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + moduleName + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + moduleOrder + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + searchKeywords
            )
            // Sends the drama id, module name, module order and search keywords as extras, plus
            // the integer 1, the same value that dramaSourceType's first branch in initView
            // handles.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(),byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 1)
                .navigation(context)

        }


        /**
         * Static accessor so code outside the class can reach this activity's presenter.
         */
        @JvmStatic
        fun getPresenter(activity: DramaPlayActivity): DramaPlayPresenter = activity.presenter

        /**
         * 打开快手短剧播放页
         */
        fun launchKsDramaPlay(
            context: Context,ksDramaInfo: KsDramaInfo
        ) {

            // Must run before navigation: initView's non-1 branch reads this value back and closes
            // the screen at once when it is null.
            DramaDataCenter.get().ksDramaData = ksDramaInfo

            // Only the source type 2 travels as an extra here; everything else about the drama
            // comes from DramaDataCenter.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(),byteArrayOf()), 2)
                .navigation(context)

        }

    }


    /**
     * 快手 短剧模块
     */
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null

    /**
     * initView assigns only one of the two fragment fields per instance, so the other stays null
     * and every ?. call on it is skipped.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    @JvmField
    var dramaId: String = ""
    @JvmField
    var moduleName: String = ""
    @JvmField
    var moduleOrder: Int = 0
    @JvmField
    var searchKeywords: String = ""

    /**
     * Forwarded to whichever fragment initView creates, unlike the other launch values, which only
     * the first fragment type receives.
     */
    @JvmField
    var continueEntrance: String = ""

    /**
     * 当前播放的剧
     */
    var dramaItem: DramaProgress? = null

    /**
     * 来源类型 1表示穿山甲，2表示快手
     */
    @JvmField
    var dramaSourceType: Int = 1

    /**
     * Created once in initView and copied into the fragment; onNewIntent reapplies the same value
     * instead of making a new one.
     */
    private var sessionId: String = ""

    internal var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Each view below is resolved by its lookup helper on first access and then cached for the
     * life of the activity.
     */
    internal val flUseMovieTicket: ViewGroup by lazy {
        FlUseMovieTicketLookup(this@DramaPlayActivity).invoke()
    }

    internal val flUseMovieTicketCommonUser: ViewGroup by lazy {
        FlUseMovieTicketCommonUserLookup(this@DramaPlayActivity).invoke()
    }
    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        FlUseMovieTicketLotteryAndLevelWithdrawUserLookup(this@DramaPlayActivity).invoke()
    }

    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        LotteryWithdrawUserTextViewSupplier(this@DramaPlayActivity).invoke()
    }
    /**
     * Container whose children onDestroy removes after cancelling tracked animations.
     */
    internal val flAni: FrameLayout by lazy { FlAniLookup(this@DramaPlayActivity).invoke() }
    /**
     * Refreshed on each onResume and whenever the payouts red-packet view reports that balance was
     * added.
     */
    internal val dramaBalanceView: BalanceAnimationHost by lazy {
        DramaBalanceViewLookup(this@DramaPlayActivity).invoke()
    }
    //剧集锁定视图
    internal val ivDramaPlayLockEpisode:View by lazy {
        IvDramaPlayLockEpisodeLookup(this@DramaPlayActivity).invoke()
    }

    /**
     * One handler instance is shared by both fragment types; initDramaPlayFragment is what hands
     * it to the fragment.
     */
    private var dramaPlayCallBack: DramaPlayCallBack = DramaPlayEventHandler(this@DramaPlayActivity)
    /**
     * 播放页回调
     */
    interface DramaPlayCallBack {
        fun onLoadStart()
        fun onRewardUnlockRequested(pair: DramaProgress.EpisodeInfo)
        fun onRewardFailed(pair: DramaProgress.EpisodeInfo)
        fun onLockScreenShown()
        fun onDramaItemChanged(item: DramaProgress)
        fun onDramaSwitched(item: DramaProgress)
        fun onEpisodeSelected(position: Int)
        fun onPlayPaused()
        fun onPlayResumed()
        fun onPlayFinished()
    }

    /**
     * One-shot flag: when true, the next canUserMovieTicket call redirects through
     * DramaConstants.requestLoginRedirect, and that call always resets it to false.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * Configured in applyProgressRedpackBean; onPause starts its cirque, onResume stops it, and
     * onDestroy releases it.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        DoubleItRedEnvelopeViewLargePayoutsLookup(this@DramaPlayActivity).invoke()
    }

    /**
     * Configured in applyRadarRedpackBean; paused and resumed with the activity and destroyed in
     * onDestroy.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        DoubleItRedEnvelopeViewLargeRebateLookup(this@DramaPlayActivity).invoke()
    }

    /**
     * Views whose view animators onDestroy cancels; being a set, adding the same banner on
     * repeated calls keeps one entry.
     */
    private val animations: MutableSet<View> = mutableSetOf()

    private val animationsHashMap: HashMap<View, AnimatorSet> = HashMap()

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    /**
     * Runs before the layout is set: hides the status bar, paints the navigation bar black and
     * keeps the screen on while playing.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowUtils.init(this)
        //为了沉浸式状态栏
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this,com.syvetor.drama.R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    /**
     * Order matters: EventBus and session id first, then the fragment, then the presenter syncs,
     * then the app-status listener.
     */
    override fun initView() {
        // Paired with unregister in onDestroy; needed for showLoadingEvent to receive events.
        EventBus.getDefault().register(this)
        sessionId = SessionIdUtils.createSessionId()

        // 按来源类型加载对应的播放 Fragment
        when (dramaSourceType) {
            // Source type 1 builds its fragment through ARouter, passing all launch values under
            // the companion keys, and casts the navigation result to the concrete fragment type.
            1 -> {
                // 穿山甲
                csjDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    .withString(DramaPlayActivity.DRAMA_ID, dramaId)
                    .withString(DramaPlayActivity.MODULE_NAME, moduleName)
                    .withInt(DramaPlayActivity.MODULE_ORDER, moduleOrder)
                    .withString(DramaPlayActivity.SEARCH_KEYWORDS, searchKeywords)
                    .withString(DramaPlayActivity.CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                // Callback and session id are set on the new fragment before the transaction adds
                // it, so they are present when its lifecycle begins.
                initDramaPlayFragment()
                // replace swaps out anything already in the container, setMaxLifecycle caps the
                // fragment at RESUMED, and commitAllowingStateLoss lets the commit go ahead even
                // after state has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
            else -> {
                // Any source type other than 1 needs the KsDramaInfo stored by launchKsDramaPlay;
                // without it a debug build shows a toast, the screen goes back, and the return
                // skips the presenter syncs and the app-status registration below.
                if (DramaDataCenter.get().ksDramaData == null) {
                    if (AppUtils2.isDebug()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    }
                    onBackPressed()
                    return
                }

                ksDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    .withString(DramaPlayActivity.CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()

                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }

        // These three presenter calls run only after a fragment has been set up;
        // checkRedpackProgress is also called again by several red-packet callbacks.
        presenter.syncTicketTitle()

        presenter.syncRedpackTitle()

        presenter.checkRedpackProgress()

        //监听前后台切换
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    /**
     * Only reapplies the callback and session id to the existing fragment; extras in the new
     * intent are not read and the fragment is not replaced.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initDramaPlayFragment()

    }

    /**
     * Safe to call with either or both fields null; in practice at most one fragment is set.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId

        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * 获取观影券成功弹窗后回调
     */
    internal fun successMovieTicketDramaDialog(done: (SuccessMovieTicketDramaDialog) -> Unit) {
        // Wraps done in a Callback2 and lets SuccessMovieTicketDialogCallback decide, after the
        // lottery and level withdraw check, which SuccessMovieTicketDramaDialog done receives.
        DramaDataCenter.get().checkLotteryAndLevelWithdraw(SuccessMovieTicketDialogCallback(this, Callback2 { dialog -> done(dialog) }))
    }

    /**
     * 短剧 收到解锁奖励
     * @param episodeInfo 当前奖励
     * @param userInfo 用户信息
     */
    internal fun dramaRewardArrived(
        episodeInfo: DramaProgress.EpisodeInfo,
        userInfo: UserInfoDetail?
    ) {
        // Forwards the reward to whichever fragment exists; the null one is skipped.
        csjDramaPlayFragment?.dramaRewardArrived(episodeInfo,userInfo)

        ksDramaPlayFragment?.dramaRewardArrived(episodeInfo,userInfo)

    }

    /**
     * 短剧 奖励解锁没收到
     * @param episodeInfo 当前奖励
     */
    internal fun dramaRewardArrivedFail(episodeInfo: DramaProgress.EpisodeInfo) {
        // With a second-type fragment the failure is fully delegated and the method returns; the
        // lines below run only for the first fragment type.
        if (ksDramaPlayFragment!=null){
            ksDramaPlayFragment?.dramaRewardArrivedFail(episodeInfo)
            return
        }
        //主动显示锁屏
        if (UserConfig.instance.hasVipInfo()) {
            // With VIP info, the lock overlay is shown and a tap on it calls checkUseMovieTicket
            // for the same episode, restarting the presenter's ticket check.
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episodeInfo)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episodeInfo)
        } else {
            // Without VIP info, the fragment records the last locked episode instead of showing
            // the overlay.
            csjDramaPlayFragment?.setLastLockDramaIndex()

        }
    }

    /**
     * 状态栏颜色
     */
    override fun statusBarMColor() = R.color.color_000000

    /**
     * Status bar colour reuses the same black as statusBarMColor.
     */
    override fun statusBarColor() = statusBarMColor()

    override fun isNeedTranslateBar(): Boolean {
        return false
    }


    /**
     * The presenter is built with this activity as its view, so presenter results arrive in the
     * DramaPlayView overrides below.
     */
    override fun newBasePresenter() = DramaPlayPresenter(this)

    /**
     * 不使用标题栏
     */
    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * 检查是否可以使用观影券
     * @param dramaItem 当前需要解锁的剧集信息
     */
    internal fun checkUseMovieTicket(dramaItem: DramaProgress.EpisodeInfo) {
        // The loading dialog only appears 300 ms after this call, so a quick presenter answer that
        // calls hideLoading cancels it before it shows.
        showLoading("")
        presenter.checkMovieTicket(dramaItem, null)
    }

    /**
     * Pauses red-packet scanning through fetchName; called when an unlock dialog or red-packet
     * popup is shown and paired with resumeScanRedPacked when it closes.
     */
    internal fun pauseScanRedPacked() {
        DramaDataCenter.get().fetchName(PauseScanRedPackedCallback())
    }

    internal fun resumeScanRedPacked() {
        DramaDataCenter.get().fetchName(ResumeScanRedPackedCallback)
    }

    /**
     * Current hint text of the animated loading dialog, rewritten on each tick of
     * loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew: String = ""
    /**
     * Carries the delayed show and the ellipsis loop; hideLoading and showLoading clear it with
     * removeCallbacksAndMessages.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * A separate handler for the auto-hide timer, so clearing the other handler in showLoading or
     * hideLoading never cancels the 1 s hide.
     */
    internal val loadingV2DialogNoADHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * The dialog shows at 300 ms and hides at 1000 ms, so it is visible for about 700 ms; calling
     * again restarts the 1 s timer.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }
    /**
     * Removing pending posts first means several calls within 300 ms produce a single show with
     * the last hint; the try only covers the scheduling, since the dialog calls run later inside
     * the posted block.
     */
    internal fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {}
    }
    /**
     * Sets the starting hint at once but does not show the dialog; the first show happens on the
     * loop's first tick 300 ms later.
     */
    internal fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {}
    }
    // 每 300ms 循环刷新加载提示末尾的省略号
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }
    /**
     * Stops both the pending show and the ellipsis loop, clears the hint and dismisses; the
     * auto-hide handler is left alone.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {}
    }
    /**
     * First created when a posted show runs or when showLoadingWithAni sets its hint.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy { LoadingV2DialogLookup(this@DramaPlayActivity).invoke() }

    /**
     * 解锁短剧弹窗
     */
    internal val unlockDramaDialog: UnlockDramaDialog by lazy { UnlockDramaDialogFactory(this@DramaPlayActivity).invoke() }

    internal val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy { SuccessMovieTicketDialog1Factory(this@DramaPlayActivity).invoke() }

    internal val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy { SuccessMovieTicketDialog2Factory(this@DramaPlayActivity).invoke() }

    internal var successMovieTicketDramaDialog: SuccessMovieTicketDramaDialog? = null
    /**
     * 用户升级弹窗
     */
    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy { UpLevelDramaDialogFactory(this@DramaPlayActivity).invoke() }
    internal val upLevelDramaDialogRunnable: Runnable by lazy { UpLevelDramaDialogRunnableFactory(this@DramaPlayActivity).invoke() }

    internal val dramaOverDramaDialog: DramaOverDramaDialog by lazy { DramaOverDramaDialogFactory(this@DramaPlayActivity).invoke() }

    /**
     * APP前后台回调
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = AppStatusReporter(this)

    /**
     * Refreshes the balance on return to the screen; the two red-packet views are toggled in the
     * opposite direction in onPause.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()

        doubleItRedEnvelopeViewLargePayoutsModel.stopCirque()

        doubleItRedEnvelopeViewLargeRebateModel.resume()
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pause()
    }

    /**
     * Unregisters the listener, reports the current drama, cancels tracked animations, empties
     * flAni, releases both red-packet views and leaves EventBus before super.onDestroy, while all
     * fields are still usable.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        TipReporter.trackEventType52(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        animations.forEach { it.animate()?.cancel() }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.destory()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Hides loading, then hands the user info and episode to MovieTicketTagCallback through
     * fetchName.
     */
    override fun addMovieTicketSuccess(
        userInfo: UserInfoDetail,
        awardBalance: Int,
        dramaItem: DramaProgress.EpisodeInfo
    ) {
        hideLoading()
        DramaDataCenter.get().fetchName(MovieTicketTagCallback(userInfo, this@DramaPlayActivity, dramaItem))
    }

    override fun addMovieTicketError(
        message: String,
        messageCode: Int,
        dramaItem: DramaProgress.EpisodeInfo
    ) {
        // A failed ticket request takes the same route as an unlock reward that never arrived.
        dramaRewardArrivedFail(dramaItem)
    }

    override fun addMovieTicketByOverSuccess(
        userInfo: UserInfoDetail,
        awardBalance: Int
    ) {
        // Marks the finish award as received on the current drama, posts EpisodeIndex(0), and then
        // runs the lottery withdraw check with the user info.
        this@DramaPlayActivity.dramaItem?.receiveFinishAwardNo=1
        EventBus.getDefault().post(EpisodeIndex(0))
        DramaDataCenter.get().checkLotteryWithdraw(OverSuccessCallback(this@DramaPlayActivity, userInfo))
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Receives the unqualified EpisodeInfo event type, not DramaProgress.EpisodeInfo, on the main
     * thread: -1 shows an auto-hiding loading hint with the title, 0 and 1 are re-posted as
     * EpisodeIndex with the same number, and other numbers are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: EpisodeInfo) {
        if (event.episodeNumber == -1) {
            showLoadingAutoHide(event.episodeTitle)
        } else if (event.episodeNumber == 0 || event.episodeNumber == 1) {
            EventBus.getDefault().post(EpisodeIndex(event.episodeNumber))
        }
    }
    /**
     * Hides loading and applies the reward first, then the optional one-shot redirect, then state
     * fetching and the banner animation.
     */
    override fun canUserMovieTicket(dramaItem: DramaProgress.EpisodeInfo,userInfo: UserInfoDetail?) {
        hideLoading()
        dramaRewardArrived(dramaItem,userInfo)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaConstants.requestLoginRedirect(this)
        }

        whenCanUserMovieTicketGotoWithdrawPage = false
        DramaDataCenter.get().fetchName(MovieTicketStateCallback(this@DramaPlayActivity, dramaItem, userInfo))

        // Tracked so onDestroy can cancel the animation; the cancel before starting makes a
        // repeated call restart the slide instead of stacking animators.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        // Slides the banner to translationY 0 over 300 ms; MovieTicketHideListener receives the
        // animation events.
        flUseMovieTicket.animate()
            .translationY(0f)
            .setDuration(300)
            .setListener(MovieTicketHideListener(this))
            .start()
    }

    /**
     * Posts EpisodeIndex(0), hides loading, sets the unlock dialog's three actions, reports,
     * pauses red-packet scanning and then runs the lottery withdraw check that is given
     * MovieTicketDialogCallback.
     */
    override fun canNotUserMovieTicket(dramaItem: DramaProgress.EpisodeInfo) {
        EventBus.getDefault().post(EpisodeIndex(0))
        hideLoading()
        // Open action: reports, then requests a ticket ad only when the activity's current drama
        // is non-null; with a null drama only the report runs.
        unlockDramaDialog.openRunnable = Runnable {
            TipReporter.trackEventType51(this@DramaPlayActivity.dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )
            this@DramaPlayActivity.dramaItem?.let {
                showLoadingWithAni()
                // Inside this lambda dramaItem is the episode parameter, while it is the
                // activity's current DramaProgress; both are passed to the presenter.
                presenter.requestTicketAd(it, it.dramaType, dramaItem, MovieTicketLoadingCallback(this@DramaPlayActivity, dramaItem))
            }
        }

        unlockDramaDialog.gotoMemberRunnable = InnerBuyNavigator(this,dramaItem)

        // Close action: posts EpisodeIndex(1), resumes scanning paused below, reports, and falls
        // back to the reward-failure path for the episode.
        unlockDramaDialog.closeRunnable = Runnable {
            EventBus.getDefault().post(EpisodeIndex(1))
            resumeScanRedPacked()
            TipReporter.trackEventType51(this@DramaPlayActivity.dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )
            dramaRewardArrivedFail(dramaItem)
        }
        TipReporter.trackValueEvent(this.dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        pauseScanRedPacked()
        DramaDataCenter.get().checkLotteryWithdraw(MovieTicketDialogCallback(this@DramaPlayActivity, dramaItem))

    }

    /**
     * Copies ten fields of the award data into a fresh UserInfoDetail, then, once the success
     * dialog is chosen, hides loading and hands both to ReceiveAwardSuccessDialogCallback.
     */
    override fun receiveAwardSuccess(awardType: Int, awardData: ReceiveAwardData) {
        val userInfo=UserInfoDetail().also {
            it.userName = awardData.userName
            it.userId = awardData.userId
            it.awardExp = awardData.awardExp
            it.userExp = awardData.userExp
            it.userLevel = awardData.userLevel
            it.awardBalance = awardData.awardBalance
            it.balance =awardData.balance
            it.totalBalance = awardData.totalBalance
            it.sceneCode = awardData.sceneCode
            it.dataCenterInfo = awardData.dataCenterInfo
        }

        successMovieTicketDramaDialog { param1 ->
            hideLoading()
            ReceiveAwardSuccessDialogCallback(this@DramaPlayActivity, userInfo).invoke(param1)
        }
    }

    override fun applyProgressRedpackBean(bean:RedpackInfo){
        // Posted to the main thread so the view is touched there whatever thread the presenter
        // calls from; every callback is assigned before start(bean), and a later call replaces
        // them all.
        MainThreadPoster.post {
            // Doubling success and video success both ask the presenter to recheck red-packet
            // progress.
            doubleItRedEnvelopeViewLargePayoutsModel.doubleSuccessCallback = {
                presenter.checkRedpackProgress()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.videoLoader = RedpackRequestCallback(this, bean)
            // Giving up resumes scanning and rechecks progress; the show callback pauses scanning
            // and the close callback resumes it, keeping the pair balanced.
            doubleItRedEnvelopeViewLargePayoutsModel.giveUpCallback = {
                resumeScanRedPacked()
                presenter.checkRedpackProgress()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onShowListener = {
                pauseScanRedPacked()
                TipReporter.trackValueEvent(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.closeCallback = {
                resumeScanRedPacked()
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.watchVideoCallback = {
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            // Hides the loading dialog once the video is ready to play.
            doubleItRedEnvelopeViewLargePayoutsModel.videoPreparedCallback = {
                hideLoading()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.closeClickCallback = {
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.videoSuccessCallback = {
                presenter.checkRedpackProgress()
            }
            // Keeps the on-screen balance in step when the popup adds balance.
            doubleItRedEnvelopeViewLargePayoutsModel.balanceAddedCallback = {
                dramaBalanceView.refresh()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.start(bean)
        }
    }

    override fun applyRadarRedpackBean(radarBean: RadarRedpackBean){
        // Same pattern as applyProgressRedpackBean: on the main thread, every radar handler is
        // bound to this activity before start(radarBean) runs.
        MainThreadPoster.post {
            doubleItRedEnvelopeViewLargeRebateModel.balanceRequester = ApplyRadarRedpackLambda_1(this)
            doubleItRedEnvelopeViewLargeRebateModel.onAllFinished = ApplyRadarRedpackLambda_2(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliClickHandler = ApplyRadarRedpackLambda_3(this)
            doubleItRedEnvelopeViewLargeRebateModel.watchVideoListener = RadarRedpackRequestCallback(this, radarBean)
            doubleItRedEnvelopeViewLargeRebateModel.shownCallback = RadarRedpackTrackBothCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.awardCallback = RadarRedpackTrackCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.goCallback = RadarRedpackTrackFailAltCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.closeCallback = RadarRedpackTrackFailCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.onGo = ApplyRadarRedpackLambda_4_1(this)
            doubleItRedEnvelopeViewLargeRebateModel.onClose = ApplyRadarRedpackLambda_10(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFinished = ApplyRadarRedpackLambda_11(this)
            doubleItRedEnvelopeViewLargeRebateModel.onWithdrawSuccess = ApplyRadarRedpackLambda_12(this)
            doubleItRedEnvelopeViewLargeRebateModel.onWithdrawFailure = ApplyRadarRedpackLambda_13(this)
            doubleItRedEnvelopeViewLargeRebateModel.onWithdrawError = ApplyRadarRedpackLambda_14(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceSuccess = ApplyRadarRedpackLambda_15(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceFailure = ApplyRadarRedpackLambda_16(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceCancel = ApplyRadarRedpackLambda_17(this)
            doubleItRedEnvelopeViewLargeRebateModel.cacheCallback = ApplyRadarRedpackLambda_18(this)
            doubleItRedEnvelopeViewLargeRebateModel.start(radarBean)
        }
    }
}
