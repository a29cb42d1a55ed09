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

import unnamed.MainThreadPoster
import unnamed.TipReporter

/**
 * 短剧播放页面
 */
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {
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
            LogUtils.logD(
                StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf()) + dramaId + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + moduleName + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + moduleOrder + StringDecoder.decode(byteArrayOf(),byteArrayOf()) + searchKeywords
            )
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
         * 打开快手短剧播放页
         */
        fun launchKsDramaPlay(
            context: Context,ksDramaInfo: KsDramaInfo
        ) {

            DramaDataCenter.get().ksDramaData = ksDramaInfo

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

    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    @JvmField
    var dramaId: String = ""
    @JvmField
    var moduleName: String = ""
    @JvmField
    var moduleOrder: Int = 0
    @JvmField
    var searchKeywords: String = ""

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

    private var sessionId: String = ""

    internal var flUseMovieTicketHideRunnable: Runnable? = null

    internal val flUseMovieTicket: ViewGroup by lazy {
        createFlUseMovieTicket(this@DramaPlayActivity)
    }

    internal val flUseMovieTicketCommonUser: ViewGroup by lazy {
        createFlUseMovieTicketCommonUser(this@DramaPlayActivity)
    }
    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        createFlUseMovieTicketLotteryAndLevelWithdrawUser(this@DramaPlayActivity)
    }

    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById(R.id.tv_play_use_movie_ticket_title_lottery_and_level_withdraw_user)
    }
    internal val flAni: FrameLayout by lazy { createFlAni(this@DramaPlayActivity) }
    internal val dramaBalanceView: BalanceAnimationHost by lazy {
        createDramaBalanceView(this@DramaPlayActivity)
    }
    //剧集锁定视图
    internal val ivDramaPlayLockEpisode:View by lazy {
        createIvDramaPlayLockEpisode(this@DramaPlayActivity)
    }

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

    internal var whenCanUserMovieTicketGotoWithdrawPage = false

    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        createDoubleItRedEnvelopeViewLargePayoutsModel(this@DramaPlayActivity)
    }

    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        createDoubleItRedEnvelopeViewLargeRebateModel(this@DramaPlayActivity)
    }

    private val animations: MutableSet<View> = mutableSetOf()

    private val animationsHashMap: HashMap<View, AnimatorSet> = HashMap()

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowUtils.init(this)
        //为了沉浸式状态栏
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this,com.syvetor.drama.R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    override fun initView() {
        EventBus.getDefault().register(this)
        sessionId = SessionIdUtils.createSessionId()

        // 按来源类型加载对应的播放 Fragment
        when (dramaSourceType) {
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
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
            else -> {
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

        presenter.syncTicketTitle()

        presenter.syncRedpackTitle()

        presenter.checkRedpackProgress()

        //监听前后台切换
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initDramaPlayFragment()

    }

    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        csjDramaPlayFragment?.setSessionId(sessionId)

        ksDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        ksDramaPlayFragment?.setSessionId(sessionId)
    }

    /**
     * 获取观影券成功弹窗后回调
     */
    internal fun successMovieTicketDramaDialog(done: (SuccessMovieTicketDramaDialog) -> Unit) {
        DramaDataCenter.get().obtainMovieTicketDialog { dialog, _ ->
            successMovieTicketDramaDialog = dialog
            done(dialog)
        }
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
        csjDramaPlayFragment?.dramaRewardArrived(episodeInfo,userInfo)

        ksDramaPlayFragment?.dramaRewardArrived(episodeInfo,userInfo)

    }

    /**
     * 短剧 奖励解锁没收到
     * @param episodeInfo 当前奖励
     */
    internal fun dramaRewardArrivedFail(episodeInfo: DramaProgress.EpisodeInfo) {
        if (ksDramaPlayFragment!=null){
            ksDramaPlayFragment?.dramaRewardArrivedFail(episodeInfo)
            return
        }
        //主动显示锁屏
        if (UserConfig.instance.hasVipInfo()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episodeInfo)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episodeInfo)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()

        }
    }

    /**
     * 状态栏颜色
     */
    override fun statusBarMColor() = R.color.color_000000

    override fun statusBarColor() = statusBarMColor()

    override fun isNeedTranslateBar(): Boolean {
        return false
    }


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
        showLoading("")
        presenter.checkMovieTicket(dramaItem, null)
    }

    internal fun pauseScanRedPacked() {
        DramaDataCenter.get().withRedPacketHelper { it.pauseScan() }
    }

    internal fun resumeScanRedPacked() {
        DramaDataCenter.get().withRedPacketHelper { it.resumeScan() }
    }

    private var loadingV2DialogTitleNew: String = ""
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    internal val loadingV2DialogNoADHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }
    internal fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {}
    }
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
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {}
    }
    private val loadingV2Dialog: LoadingV2Dialog by lazy { createLoadingV2Dialog(this@DramaPlayActivity) }

    /**
     * 解锁短剧弹窗
     */
    internal val unlockDramaDialog: UnlockDramaDialog by lazy { createUnlockDramaDialog(this@DramaPlayActivity) }

    internal val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy { createSuccessMovieTicketDramaDialog1(this@DramaPlayActivity) }

    internal val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy { createSuccessMovieTicketDramaDialog2(this@DramaPlayActivity) }

    internal var successMovieTicketDramaDialog: SuccessMovieTicketDramaDialog? = null
    /**
     * 用户升级弹窗
     */
    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy { createUpLevelDramaDialog(this@DramaPlayActivity) }
    internal val upLevelDramaDialogRunnable: Runnable by lazy { createUpLevelDramaDialogRunnable(this@DramaPlayActivity) }

    internal val dramaOverDramaDialog: DramaOverDramaDialog by lazy { createDramaOverDramaDialog(this@DramaPlayActivity) }

    /**
     * APP前后台回调
     */
    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = AppStatusReporter(this)

    override fun onResume() {
        super.onResume()
        dramaBalanceView.resumeAnimation()

        doubleItRedEnvelopeViewLargePayoutsModel.stopCirque()

        doubleItRedEnvelopeViewLargeRebateModel.onResumeView()
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirque()
        doubleItRedEnvelopeViewLargeRebateModel.onPauseView()
    }

    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        TipReporter.trackEventType52(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        animations.forEach { it.animate()?.cancel() }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.releaseView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun addMovieTicketSuccess(
        userInfo: UserInfoDetail,
        awardBalance: Int,
        dramaItem: DramaProgress.EpisodeInfo
    ) {
        hideLoading()
        DramaDataCenter.get().withRedPacketHelper { helper ->
            helper.onMovieTicketAdded(this@DramaPlayActivity, userInfo, dramaItem)
        }
    }

    override fun addMovieTicketError(
        message: String,
        messageCode: Int,
        dramaItem: DramaProgress.EpisodeInfo
    ) {
        dramaRewardArrivedFail(dramaItem)
    }

    override fun addMovieTicketByOverSuccess(
        userInfo: UserInfoDetail,
        awardBalance: Int
    ) {
        this@DramaPlayActivity.dramaItem?.receiveFinishAwardNo=1
        EventBus.getDefault().post(DramaPlayStateEvent(0))
        DramaDataCenter.get().withDramaOverConfig { config ->
            dramaOverDramaDialog.show(config, userInfo)
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: RedPacketEvent) {
        if (event.code == -1) {
            showLoadingAutoHide(event.message)
        }
    }
    override fun canUserMovieTicket(dramaItem: DramaProgress.EpisodeInfo,userInfo: UserInfoDetail?) {
        hideLoading()
        dramaRewardArrived(dramaItem,userInfo)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaConstants.requestLoginRedirect(this)
        }

        whenCanUserMovieTicketGotoWithdrawPage = false
        DramaDataCenter.get().withRedPacketHelper { helper ->
            helper.onMovieTicketUsed(this@DramaPlayActivity, dramaItem, userInfo)
        }

        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate()
            .translationY(0f)
            .setDuration(300)
            .setListener(MovieTicketHideListener(this))
            .start()
    }

    override fun canNotUserMovieTicket(dramaItem: DramaProgress.EpisodeInfo) {
        EventBus.getDefault().post(DramaPlayStateEvent(0))
        hideLoading()
        unlockDramaDialog.setOpenRunnable {
            TipReporter.trackEventType51(this@DramaPlayActivity.dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )
            this@DramaPlayActivity.dramaItem?.let {
                showLoadingWithAni()
                presenter.requestTicketAd(it, it.dramaType, dramaItem) { rewarded ->
                    hideLoading()
                    if (!rewarded) {
                        dramaRewardArrivedFail(dramaItem)
                    }
                }
            }
        }

        unlockDramaDialog.setGotoMemberRunnable(InnerBuyNavigator(this,dramaItem))

        unlockDramaDialog.setCloseRunnable {
            EventBus.getDefault().post(DramaPlayStateEvent(1))
            resumeScanRedPacked()
            TipReporter.trackEventType51(this@DramaPlayActivity.dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            )
            dramaRewardArrivedFail(dramaItem)
        }
        TipReporter.trackValueEvent(this.dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        pauseScanRedPacked()
        DramaDataCenter.get().withUnlockConfig { config ->
            unlockDramaDialog.show(config, dramaItem)
        }

    }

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
            param1.loopAccrueIncrement(this@DramaPlayActivity,userInfo)
        }
    }

    override fun applyProgressRedpackBean(bean:RedpackInfo){
        MainThreadPoster.post {
            doubleItRedEnvelopeViewLargePayoutsModel.setDoubleSuccessCallback {
                presenter.checkRedpackProgress()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setVideoLoader {
                presenter.requestRewardAd(bean)
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setGiveUpCallback {
                resumeScanRedPacked()
                presenter.checkRedpackProgress()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnShowListener {
                pauseScanRedPacked()
                TipReporter.trackValueEvent(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setCloseCallback {
                resumeScanRedPacked()
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setWatchVideoCallback {
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setVideoPreparedCallback {
                hideLoading()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setCloseClickCallback {
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setVideoSuccessCallback {
                presenter.checkRedpackProgress()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setBalanceAddedCallback {
                dramaBalanceView.resumeAnimation()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.bindProgressRedpackBean(bean)
        }
    }

    override fun applyRadarRedpackBean(radarBean: RadarRedpackBean){
        MainThreadPoster.post {
            doubleItRedEnvelopeViewLargeRebateModel.setOnShowListener {
                pauseScanRedPacked()
                TipReporter.trackValueEvent(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargeRebateModel.setVideoPreparedCallback {
                hideLoading()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setVideoLoader {
                showLoadingWithAni()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setRewardCallback { _, _ ->
                presenter.receiveRadarAward(radarBean)
            }
            doubleItRedEnvelopeViewLargeRebateModel.setBalanceAddedCallback {
                dramaBalanceView.resumeAnimation()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setCloseCallback {
                resumeScanRedPacked()
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargeRebateModel.setGiveUpCallback {
                resumeScanRedPacked()
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargeRebateModel.setWatchVideoCallback {
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargeRebateModel.setCloseClickCallback {
                TipReporter.trackEventType51(dramaItem, moduleName,moduleOrder,searchKeywords, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }
            doubleItRedEnvelopeViewLargeRebateModel.setDoubleSuccessCallback {
                hideLoading()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setVideoSuccessCallback {
                hideLoading()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setTripleSuccessCallback { _, _, _ ->
                hideLoading()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setTripleCloseCallback { _, _, _ ->
                resumeScanRedPacked()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setTripleGiveUpCallback { _, _, _ ->
                resumeScanRedPacked()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setRewardFailCallback { _, _ ->
                hideLoading()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setRewardSuccessCallback { _, _ ->
                hideLoading()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setRewardCloseCallback { _, _ ->
                resumeScanRedPacked()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setDismissCallback {
                resumeScanRedPacked()
            }
            doubleItRedEnvelopeViewLargeRebateModel.bindRadarBean(radarBean)

        }
    }
}
