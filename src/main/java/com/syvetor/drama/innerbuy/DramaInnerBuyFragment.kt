/*
 * Runs an in-app membership purchase page with three parts: a looping, auto-advancing carousel of
 * dramas over a blurred poster background, a three-column grid of goods with countdown timers, and
 * a pay-method picker with a pulsing confirm button. onViewCreated wires the click handlers and
 * asks the presenter for carousel dramas and goods. The presenter answers through
 * carouselDramasCallback and goodsListCallback, which build the adapters and auto-select the first
 * goods. Confirming goes through onConfirmClick, which starts one order at a time under the
 * isPaying flag. The result comes back in orderWithCommodityCallback, and onResume polls the order
 * when returning from a WeChat payment. Closing always ends in onCloseCallback, which notifies
 * mInnerBuyCallback, but VIP users first see a stay dialog once.
 */
package com.syvetor.drama.innerbuy

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.ToastUtils2
import com.syvetor.basis.utils.UrlLauncher
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo.MemberInfo.MemberGoods
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.UserConfig
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.MainThreadPoster
import unnamed.PlaybackTracker
import unnamed.PrefsStore

class DramaInnerBuyFragment : BasePresenterFragment<InnerBuyPresenter>(), InnerBuyView {

    @JvmField
    var activityPageEntry: String = ""

    /**
     * Receives onFragmentClosed from onCloseCallback. When it is null, closing only records
     * tracking and the fragment stays where it is.
     */
    var mInnerBuyCallback: FragmentCloseListener? = null

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment

    /**
     * The presenter gets this fragment both as its view and as its callback, so its results arrive
     * in the *Callback overrides below.
     */
    override fun newBasePresenter() =
        InnerBuyPresenter(this).also {
            it.callback = this
        }

    /**
     * These lazy lookups resolve on first access against the fragment's current view. Kotlin lazy
     * also caches a null result, so touching one before the view exists leaves it null for the
     * fragment's lifetime.
     */
    private val backView: View? by lazy {
        view?.findViewById(R.id.back_view)
    }
    private val customerServiceView: View? by lazy {
        view?.findViewById(R.id.customer_service_view)
    }

    /**
     * Implemented by the host. isPaySuccess is true only when the close comes from the pay-success
     * dialog.
     */
    interface FragmentCloseListener {

        fun onFragmentClosed(fragment: Fragment, isPaySuccess: Boolean)
    }

    private val dramaCoverBgIv: ImageView? by lazy {
        view?.findViewById(R.id.drama_cover_bg_iv)
    }
    /**
     * Built in onViewCreated and shared by the drama holders and onPageSelected for poster
     * loading. onDestroy clears it.
     */
    private var blurHelper: BlurBitmapCache? = null
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.view_pager)
    }
    private val dramaNameTv: TextView? by lazy {
        view?.findViewById(R.id.drama_name_tv)
    }
    private val dramaDescTv: TextView? by lazy {
        view?.findViewById(R.id.drama_desc_tv)
    }

    private val goodsRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.goods_recycler_view)
    }
    private val payWayOneAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_alipay_cl)
    }
    private val payWayOneWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_wechat_cl)
    }
    private val payWayTwoLl: LinearLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_ll)
    }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_cl)
    }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_cl)
    }
    private val payWayTwoAlipaySelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_select_v)
    }
    private val payWayTwoWechatSelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_select_v)
    }
    private val confirmTv: TextView? by lazy {
        view?.findViewById(R.id.confirm_tv)
    }
    private val protocolTextTv: TextView? by lazy {
        view?.findViewById(R.id.protocol_text_tv)
    }

    private val productDescTv: TextView? by lazy {
        view?.findViewById(R.id.product_desc_tv)
    }

    /**
     * This is a view found in the layout rather than a separate window. onBackPressed asks it to
     * dismiss before anything else happens.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy {
        view?.findViewById(R.id.drama_customer_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PrefsStore.recordEvent()
        // Giving the root view a click listener makes it clickable, so taps on empty areas are
        // consumed here and do not reach views underneath.
        view.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000)) }
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry)
        ComponentProvider.getInstance().getMainService().post {
            PlaybackTracker.trackPlayStart(activityPageEntry)
        }
        // VIP users who have not paid get the stay dialog on their first back tap only.
        // isHadShowStayDialog is set before showing, so a second tap closes the page with
        // isPaySuccess false. onBackPressed applies the same rule.
        backView?.setOnClickListener {
            if (UserConfig.instance.isVip() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        customerServiceView?.setOnClickListener {
            UrlLauncher.open(DramaConstants.noticeUrl, null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The single-option rows only record the pay type because they are shown alone. The
        // two-option rows also swap the selected and unselected indicators. By the note in
        // onConfirmClick, payTypeTwo maps to Alipay and payTypeOne to WeChat.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeTwo
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeTwo
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeOne
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.payTypeOne
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The pause event is tracked even when no goods are selected yet, and in that case nothing
        // else happens. For memberType 1 goods with an invalid device token, the customer dialog's
        // second view is shown instead of starting a payment.
        confirmTv?.setOnClickListener {
            PlaybackTracker.trackPlayPause(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let { goods ->
                if (goods.memberType == 1 && UserConfig.instance.isDeviceTokenInvalid()) {
                    dramaCustomer1Dialog?.showViewTwo(selectedGoodsConfig, activityPageEntry)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaConstants.instance.navigateToPlay(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The blur helper is created before the loads start, so holders bound from the carousel
        // callback can use it.
        blurHelper = BlurBitmapCache(8f, 0.8f)

        // Both requests answer asynchronously through carouselDramasCallback and
        // goodsListCallback.
        presenter.loadCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()
        // The lambda reads selectedPayType and selectedGoodsConfig when the dialog invokes it, not
        // now, so it pays for whatever is selected at that moment.
        activity?.let { dramaCustomer1Dialog?.showPageOne(it) { onConfirmClick(selectedPayType, selectedGoodsConfig) } }
        PrefsStore.saveToday()
    }

    /**
     * The scale animation is built once: it grows from 1x to 1.05x around the centre in 300 ms and
     * reverses forever, so one full pulse takes 600 ms. A running animation is cancelled before
     * start so each call restarts it cleanly.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                it.animation = ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    private var mDramaItemList = ArrayList<DramaProgress?>()
    /**
     * Stays true until the first onPageSelected. That first call defers showCoverBg with a post
     * because the holder may not be laid out yet.
     */
    private var isInitSelected = true
    /**
     * Replaced by centerPosition from the presenter before the pager is built. Default 1.
     */
    private var dramaDefaultSelectedPosition = 1
    /**
     * Once true, it suppresses the stay dialog and the VIP expiry callback.
     */
    private var isPaySuccess: Boolean = false
    /**
     * An empty list only logs and keeps any earlier carousel. Otherwise the list is replaced and
     * the pager rebuilt. The loop start is posted so it runs after the current main-thread work,
     * which includes the pager setup.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaProgress?>, centerPosition: Int) {
        if (dramaItemList.isEmpty()) {
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        dramaDefaultSelectedPosition = centerPosition
        mDramaItemList.clear()
        mDramaItemList.addAll(dramaItemList)
        setUpViewPager()
        ComponentProvider.getInstance().getMainService().post {
            startDramaLoop()
        }
    }

    private var dramaLooper: Disposable? = null

    /**
     * Any earlier loop is disposed first, so only one timer drives the pager. Every 3 s on the
     * main thread it moves one page forward, unless the user is dragging or a drag began less than
     * 3 s ago. touchTimeMillis 0 means there has been no drag. Example: a drag starts 2 s before a
     * tick, so that tick is skipped and the next one advances. The last page is never passed;
     * wrapping is done by the jump in onPageScrollStateChanged.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000)) {
                    val position = dramaCurPosition + 1
                    if (position < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(position, true)
                    }
                } else {
                    LogUtils.log(
                        TAG,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (System.currentTimeMillis() - touchTimeMillis)
                    )
                }
            }
    }

    private var mGoodsList = ArrayList<MemberGoods>()
    /**
     * -1 means no goods are selected yet. The click handler treats it as "nothing to unselect".
     */
    private var mGoodsSelectedPosition = -1

    /**
     * An empty list is ignored. The click on row 0 is posted so the grid has laid out its holders
     * first. performClick then runs the same selection path as a user tap. If row 0 has no holder
     * yet, no goods get selected.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (goodsList.isEmpty()) {
            return
        }
        mGoodsList.clear()
        mGoodsList.addAll(goodsList)
        setUpGoodsRecyclerView()
        goodsRecyclerView?.post {
            val holder = goodsRecyclerView?.findViewHolderForAdapterPosition(0)
            if (holder is InnerBuyGoodsHolder) {
                holder.itemView.performClick()
            }
        }
    }

    private var selectedGoodsConfig: MemberGoods? = null
    /**
     * 0 until a pay row is clicked or checkPayTypeViewShow picks one.
     */
    private var selectedPayType = 0
    /**
     * Set by onConfirmClick and cleared only in orderWithCommodityCallback. While true, further
     * confirms are ignored, and it tells the resume check that an order is still pending.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * -1 until the first confirm with a known pay type. After that it keeps its last value, and
     * onResume uses it to decide whether to poll.
     */
    private var payMode = -1

    private fun onConfirmClick(payType: Int, goods: MemberGoods?) {
        // Any pending resume poll is cancelled so it cannot overlap the new order.
        onResumesCheckPayRunnable?.apply { MainThreadPoster.remove(this) }

        // WeChat payments stop with a toast when WeChat is not installed, before the activity or
        // goods are checked.
        if (payType == MemberGoods.payTypeOne) {
            val isInstallWechat = AppContext.isWechatInstalled(context)
            if (!isInstallWechat) {
                ToastUtils2.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
        }

        val activity = activity ?: return
        if (goods == null) {
            return
        }
        // pay mode 2: alipay, 1: wechat
        if (payType == MemberGoods.payTypeTwo) {
            payMode = 2
        } else if (payType == MemberGoods.payTypeOne) {
            payMode = 1
        }
        // compareAndSet lets exactly one order start. Example: a double tap makes the second call
        // find isPaying already true, so payOrder is not called again.
        if (payMode != -1 && isPaying.compareAndSet(false, true)) {
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            presenter.payOrder(activity, goods.commodityId, payMode)
            showLoading()
        }
    }

    /**
     * Holds the delayed poll posted by onResume so that a new confirm or an order result can
     * cancel it.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * Only a WeChat order (payMode 1) still in flight triggers this check. After 2 s it polls
     * again only if isPaying is still true. Each resume replaces the earlier pending runnable.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.apply { MainThreadPoster.remove(this) }
            if (isPaying.get()) {
                val checkPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startPolling("")
                    }
                }
                onResumesCheckPayRunnable = checkPayRunnable
                MainThreadPoster.postDelayed(checkPayRunnable, 2000L)
            }
        }
    }

    /**
     * The dialog text animated by loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew: String = ""

    /**
     * Created on first use with context!!, so the first showLoading must run while the fragment is
     * attached.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Removing every callback on the handler also stops the self-reposting text animation before
     * the dialog closes.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    /**
     * Any exception while showing the dialog is swallowed, and the order request continues without
     * a loading indicator.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {

        }

    }

    /**
     * Runs every 300 ms. If the text contains a StringDecoder marker it is reset, otherwise one
     * dot is appended. The dialog is shown again each tick, and the method reposts itself until
     * hideLoading or onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * The dialog is built once per fragment and only while an activity exists. Its close runnable
     * reports a successful close to the host.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null && activity != null) {
            paySuccessDialog = DramaPaySuccessDialog(activity!!)
            paySuccessDialog!!.closeRunnable = Runnable { onCloseCallback(true) }
        }
        paySuccessDialog?.show()
    }

    /**
     * The pending resume poll and the loading dialog are both cleared first. Success marks the
     * page as paid, removes any stay dialog and shows the success dialog. A failure with an empty
     * value shows a generic toast, and any other failure shows the value itself. isPaying is reset
     * on every outcome, so confirm works again afterwards.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.apply { MainThreadPoster.remove(this) }
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        hideLoading()

        val result: String
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (TextUtils.isEmpty(value)) {
            ToastUtils2.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ToastUtils2.show(context, value)
            result = value ?: ""
        }
        isPaying.set(false)
        PlaybackTracker.trackPlayEnd(activityPageEntry, selectedGoodsConfig, result)
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * 商品选中回调
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoods) {
        // Stored before checkPayTypeViewShow because that method reads this field rather than its
        // parameter.
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        // Example: firstPrice "" and unitPrice "30" gives a label of "30" followed by a
        // StringDecoder suffix. A null price yields just the suffix.
        val price = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice
        confirmTv?.text = "${price ?: ""}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // memberType 1 goods show agreement text, hidden when the device token is invalid. Other
        // goods always show privacy text. LinkMovementMethod makes links in the built text
        // clickable.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserConfig.instance.isDeviceTokenInvalid()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.text = DramaStringUtil.buildAgreementText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.text = DramaStringUtil.buildPrivacyText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
        }
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        // Tracking is posted, so it runs after the views above have been updated.
        ComponentProvider.getInstance().getMainService().post {
            PlaybackTracker.trackPlayResume(activityPageEntry, selectedGoodsConfig)
        }
    }

    /**
     * When both pay types are offered, the two-option row is shown and a type is chosen. A
     * non-zero defaultPayType is resolved first, and WeChat falls back to Alipay when WeChat is
     * missing and payTypeTwo is listed. Anything left unset becomes payTypeOne. Clicking the
     * matching row then records the type and its indicator. When only one type is offered, its
     * single row is shown and clicked. When neither is offered, views and selectedPayType stay as
     * they were.
     */
    private fun checkPayTypeViewShow(goodsConfig: MemberGoods?) {
        if (goodsConfig?.let(MemberGoods::hasPayTypeTwo) == true && goodsConfig?.let(MemberGoods::hasPayTypeOne) == true) {
            //alipay and wechat
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            selectedGoodsConfig?.let {
                if (it.defaultPayType != 0) {
                    //已有默认支付方式
                    selectedPayType = it.resolveDefaultPayType()
                    if (selectedPayType == MemberGoods.payTypeOne) {
                        // 微信
                        if (!AppContext.isWechatInstalled(context)) {
                            // 未安装微信
                            if (it.payTypes.contains(MemberGoods.payTypeTwo)) {
                                // Example: the default resolves to payTypeOne, WeChat is not
                                // installed and payTypes contains payTypeTwo, so the Alipay row is
                                // clicked below.
                                selectedPayType = MemberGoods.payTypeTwo
                            }
                        }
                    }
                }
            }
            if (selectedPayType != MemberGoods.payTypeTwo && selectedPayType != MemberGoods.payTypeOne) {
                selectedPayType = MemberGoods.payTypeOne
            }
            if (selectedPayType == MemberGoods.payTypeOne) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsConfig?.let(MemberGoods::hasPayTypeTwo) == true) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsConfig?.let(MemberGoods::hasPayTypeOne) == true) {

            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null

    /**
     * Index of the page last reported by onPageSelected. Used by the loop and by the end-wrap
     * jump.
     */
    private var dramaCurPosition = 0
    private var isDramaDragging = false
    /**
     * Start time of the most recent drag. The loop waits 3 s after it before advancing.
     */
    private var touchTimeMillis = 0L
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * ViewPager2's first child is its internal RecyclerView. Padding it 85 dp on each side with
     * clipToPadding off lets the neighbouring covers peek in beside the centre page.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            this.offscreenPageLimit = 1
            val recyclerView = this.getChildAt(0) as RecyclerView
            val padding = DimenUtils.getDimen(R.dimen.gz_dp_85)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView
            setPageTransformer(InnerBuyViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old position is kept so its highlight can be hidden before the new
                    // page's highlight is shown.
                    val lastPosition = dramaCurPosition
                    dramaCurPosition = position
                    run {
                        viewPagerRecyclerView?.apply {
                            (findViewHolderForAdapterPosition(lastPosition) as? InnerBuyDramaHolder)?.hideCoverBg()
                            if (isInitSelected) {
                                this.post {
                                    (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                                }
                            } else {
                                (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                            }
                        }
                    }
                    // The bounds check guards against a position beyond the list. The blurred
                    // background only changes when the poster URL is non-empty.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaInfo = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaInfo?.getDramaId() ?: ""
                        dramaDescTv?.text = dramaInfo?.getDramaCoverUrl() ?: ""
                        dramaCoverBgIv?.apply {
                            if (!TextUtils.isEmpty(dramaInfo?.getDramaPosterUrl())) {
                                this@DramaInnerBuyFragment.blurHelper?.showCached(this, dramaInfo?.getDramaPosterUrl()!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Any state other than dragging clears the flag, so the loop can resume once
                    // the 3 s since touchTimeMillis have passed.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val count = viewPagerAdapter?.itemCount ?: 0
                    // Jump from the padded ends to the matching inner page so the carousel loops
                    if (state == ViewPager2.SCROLL_STATE_IDLE && count >= 6) {
                        // Example with 10 items: when the pager settles on 0 it jumps to 6, 1 goes
                        // to 7, 8 goes to 2, and 9 goes to 3. The jumps are unanimated, so the
                        // view only looks unchanged if those positions show the same dramas. Lists
                        // with fewer than 6 items never wrap.
                        when (dramaCurPosition) {
                            0 -> {
                                this@apply.setCurrentItem(count - 4, false)
                            }
                            1 -> {
                                this@apply.setCurrentItem(count - 3, false)
                            }
                            count - 2 -> {
                                this@apply.setCurrentItem(2, false)
                            }
                            count - 1 -> {
                                this@apply.setCurrentItem(3, false)
                            }
                        }
                    }
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(com.syvetor.drama.R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(itemView)
                }

                override fun getItemCount() = mDramaItemList.size

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // Positions past the list bind null, and the holder then leaves its views
                    // unchanged.
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }
            }
            adapter = viewPagerAdapter
            // The initial page is set without animation so the carousel opens on the presenter's
            // centre item.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    /**
     * The grid has 3 columns with 12 dp spacing, and vertical scrolling is disabled so it sits
     * inside the page layout.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenUtils.getDimen(R.dimen.gz_dp_12),
                    DimenUtils.getDimen(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(com.syvetor.drama.R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    return InnerBuyGoodsHolder(itemView)
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // A tap highlights this row, updates the page through goodsSelectedCallback,
                    // and unhighlights the previous row if it still has a visible holder. It then
                    // stores the new position.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition)
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val lastPosition = findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (lastPosition is InnerBuyGoodsHolder) {
                                lastPosition.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    holder.onBind(mGoodsList[position])
                    // Only the first row for a VIP user forwards its countdown text, and only
                    // while the page is unpaid.
                    if (UserConfig.instance.isVip() && position == 0) {
                        holder.expireTimeCallback = {
                            if (!isPaySuccess) {
                                DramaInnerBuyFragmentSetUpGoodsRecyclerViewOnBindViewHolder2(this@DramaInnerBuyFragment).invoke(it)
                            }
                        }
                    }
                }

                // The countdown runs only while the row is on screen. Attaching starts it and
                // detaching stops it.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * A nested class, so it has no access to the fragment. Results reach the page only through
     * expireTimeCallback and the click listener the adapter installs.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsTagTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_tag_tv)
        }
        private val itemBgCl: ConstraintLayout? by lazy {
            itemView.findViewById(R.id.item_bg_cl)
        }
        private val goodsNameTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_name_tv)
        }
        private val goodsPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_price_tv)
        }
        private val goodsOriginPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_origin_price_tv)
        }

        /**
         * Both colours are parsed once per holder and applied by setSelected.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private var mBean: MemberGoods? = null
        /**
         * A hot icon is shown when icon matches a StringDecoder text. The tag is visible only when
         * tips is non-empty. The name prefers showCommodityName and the price prefers firstPrice.
         * The original-price line is not set here; the timer methods fill it on attach.
         */
        fun onBind(mBean: MemberGoods) {
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName

            goodsPriceTv?.text = if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice ?: ""
        }

        /**
         * VIP users count down to the expiry stored in PrefsStore, and everyone else counts down
         * to the goods' own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserConfig.instance.isVip()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }

        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        var expireTimeCallback: ((String) -> Unit)? = null
        /**
         * Only memberType 1 rows get a countdown. If the stored expiry is 10 minutes (600000 ms)
         * or less away, or already past, it is refreshed and read again. Example: 5 minutes left
         * triggers a refresh before the timer starts. Other rows show the original price struck
         * through, or a StringDecoder text when there is none.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean?.memberType == 1) {
                var expireTime = PrefsStore.getExpireTime()
                if ((expireTime - System.currentTimeMillis()) <= 10 * 60 * 1000) {
                    LogUtils.log(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    PrefsStore.refreshExpireTime()
                    expireTime = PrefsStore.getExpireTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        /**
         * A null bean or missing expiry counts as 0, which is already past, so the row shows the
         * original price instead of a countdown.
         */
        private fun checkExpireTimber() {
            val expireTime = mBean?.expireTime ?: 0L
            if (expireTime <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(expireTime)
            }
        }

        private var timberDisposable: Disposable? = null
        /**
         * Ticks every second on the main thread and splits the remaining time into hours, minutes
         * and seconds, each padded to two digits. Whole days are dropped from the text. Example:
         * 90061000 ms is 1 day, 1 h, 1 min, 1 s and displays "01:01:01". When time runs out it
         * shows a StringDecoder text, notifies VIP listeners, and disposes itself.
         */
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val diff = expireTime - System.currentTimeMillis()
                    if (diff > 0) {
                        val days = diff / (24 * 60 * 60 * 1000)
                        val hours = diff / (1000 * 60 * 60) - days * 24
                        val minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60
                        val seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
                        var hoursString = hours.toString()
                        var minuteString = minutes.toString()
                        var secondString = seconds.toString()
                        if (hours < 10) {
                            hoursString = "0$hours"
                        }
                        if (minutes < 10) {
                            minuteString = "0$minutes"
                        }
                        if (seconds < 10) {
                            secondString = "0$seconds"
                        }
                        val time = "$hoursString:$minuteString:$secondString"
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = time
                        }
                        if (UserConfig.instance.isVip()) {
                            expireTimeCallback?.invoke(time)
                        }
                    } else {
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserConfig.instance.isVip()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * The selected state swaps both the row background and the original-price colour.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * An inner class so it can reach the fragment's shared blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy {
            itemView.findViewById(R.id.play_count_tv)
        }
        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.cover_bg_v)
        }

        /**
         * A null drama leaves the row's views as they were. The heat count is formatted through
         * NumberUtils.
         */
        fun onBind(dramaInfo: DramaProgress?) {
            dramaInfo?.run {
                val url = getDramaPosterUrl()
                if (!TextUtils.isEmpty(url)) {
                    coverRiv?.let { cover ->
                        this@DramaInnerBuyFragment.blurHelper?.loadBlur(itemView.context, cover, url)
                    }
                }
                playCountTv?.text = NumberUtils.formatCount(this.heatNum.toLong())
            }
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

    }

    /**
     * Always returns true, so the host never handles back itself. The order is: dismiss the
     * customer dialog if it reports closing, otherwise show the one-time VIP stay dialog,
     * otherwise close as unpaid.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.dismiss() == true) {
            return true
        }
        if (UserConfig.instance.isVip() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * The parameter shadows the isPaySuccess field. Callers pass true only from the pay-success
     * dialog.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        PlaybackTracker.trackDramaView(activityPageEntry)
        mInnerBuyCallback?.onFragmentClosed(this, isPaySuccess)
    }

    /**
     * Ensures the stay dialog is offered at most once per fragment.
     */
    private var isHadShowStayDialog = false
    internal var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * The dialog is built once. Its price comes from the first memberType 1 goods, or from the
     * first goods when there is none. Its pay button always orders that goods with payTypeTwo,
     * whatever is selected on the page. With an empty goods list no price is set and paying does
     * nothing. Leaving closes the page as unpaid; dismissing and showing only record tracking.
     */
    private fun showStayDialog() {
        if (stayDialog == null && activity != null) {
            stayDialog = DramaInnerBuyStayDialog(activity!!)
            var topGoods: MemberGoods? = mGoodsList.find { it.memberType == 1 }
            if (topGoods == null && mGoodsList.isNotEmpty()) {
                topGoods = mGoodsList[0]
            }
            topGoods?.apply {
                stayDialog!!.setOpenNowPrice(if (!TextUtils.isEmpty(this.firstPrice)) this.firstPrice else this.unitPrice ?: "")
            }
            val finalTopGoods = topGoods
            stayDialog?.onPayCallback = Runnable {
                PlaybackTracker.trackFeedback(
                    activityPageEntry,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                finalTopGoods?.run {
                    onConfirmClick(MemberGoods.payTypeTwo, this)
                }
            }
            stayDialog?.onLeaveCallback = Runnable {
                PlaybackTracker.trackFeedback(
                    activityPageEntry,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                onCloseCallback(false)
            }
            stayDialog?.onCloseCallback = Runnable {
                PlaybackTracker.trackFeedback(
                    activityPageEntry,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            stayDialog?.onShowCallback = Runnable {
                PlaybackTracker.trackSearch(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        stayDialog?.show()
    }

    /**
     * Releases the blur cache, the button pulse, the carousel timer and the loading animation, and
     * dismisses the success dialog. The goods timers stop separately when their rows detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clear()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }
}
