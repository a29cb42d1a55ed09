/*
 * Shows a horizontally paged carousel of recommended dramas and routes a tap either through a
 * loader step or straight to playback. Setting `listener` starts the flow: `requestData` fills
 * `episodes` and `tipItems`, then `refresh` builds the pager and tells the listener the view is
 * attached. A tap on the button or on a page calls `loadTipContent`, which waits for the loader's
 * callbacks before calling `goToWatch`. `goToWatch` then either launches playback or skips, and
 * reports visibility to the listener. The integer from `DramaDataCenter.fetchCount` picks the
 * branch at each stage: 1 takes one path and any other value takes the other.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.componentprovider.syh.AdEventListener
import com.syvetor.basis.componentprovider.syh.bean.AdRequest
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDrama
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.cache.AdTipController
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo.DramaConfigInfo.RecommendDrama
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaViewStyler
import com.syvetor.drama.util.dimen
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.TipReporter

/**
 * Hosts the carousel; its behaviour depends on `listener` being set after construction, because
 * that setter triggers the data load.
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private lateinit var rootView: View

    private val tipRootCl: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnV: View? by lazy { rootView.findViewById(R.id.free_get_btn_v) }

    /**
     * Drives the page count; `tipItems` is filled separately and may be shorter or empty, so every
     * lookup into it goes through `getOrNull`.
     */
    private val episodes = mutableListOf<RecommendDrama>()
    private val tipItems = mutableListOf<DramaProgress>()
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null

    // 初始选中页
    private var pageIndex = 1
    // 当前页码
    private var currentIndex = 0

    interface TipListener {
        fun onAttached(view: View)

        fun onVisibilityChanged(view: View, visible: Boolean)

        fun onSkip()
    }

    /**
     * Assigning a listener loads data only when `episodes` is still empty; a later assignment just
     * reports the view as not visible.
     */
    var listener: TipListener? = null
        set(value) {
            field = value

            //请求数据&回传新人福利落地页是否展示
            if (episodes.isEmpty()) {
                requestData()
            } else {
                notifyVisibility(false)
            }
        }

    /**
     * Created once in `init`; when it is null, `loadTipContent` skips straight to `goToWatch`.
     */
    private var loader: AdTipController? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)

        tipRootCl?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Picks the button background by provider: 1 gets the default drawable and any other value
        // the alternative one.
        DramaDataCenter.getInstance().fetchCount {
            if (it == 1) {
                freeGetBtnV?.setBackgroundResource(R.drawable.drama_new_user_tip_btn_bg)
            } else {
                freeGetBtnV?.setBackgroundResource(R.drawable.drama_new_user_tip_btn_bg_kuaishou)
            }
        }
        // Reports the tap for the current page first, then starts the same flow as tapping a page.
        freeGetBtnV?.setOnClickListener {
            TipReporter.trackEventType51(
                tipItems.getOrNull(currentIndex), com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                currentIndex + 1, "", com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
            )
            loadTipContent()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
        initLoader()
    }

    private var timerDisposable: Disposable? = null
    private var loadingDialog: CoverPageLoadingDialog? = null
    /**
     * Shows the loading dialog only if no loader callback arrives within 500 ms.
     * `resetRequestingState` disposes the timer, so a fast result never shows the dialog. The
     * dialog is created once and reused on later taps.
     */
    private fun startDelayedShow() {
        timerDisposable = Observable.timer(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (loadingDialog == null) {
                    loadingDialog = CoverPageLoadingDialog(
                        activity!!,
                        com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                        true,
                        false
                    )
                }
                loadingDialog?.show()
            }
    }

    /**
     * Disposing the timer before it fires cancels the pending dialog; dismissing covers the case
     * where it already appeared.
     */
    private fun releaseResources() {
        timerDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the pending timer and closes the dialog so neither outlives the view.
        releaseResources()
    }

    private fun initLoader() {
        val adRequest = AdRequest()
        // `activity` is resolved here during construction, so the request holds whatever Activity
        // the context led to at that time.
        adRequest.setContext(activity)
        adRequest.setPosition(com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()))
        loader = AdTipController(adRequest)
    }

    /**
     * Returns the context itself when it is an Activity, and otherwise asks `ActivityUtils` to
     * find one behind it, which may give null.
     */
    private val activity: Activity?
        get() {
            return if (context is Activity) {
                context as Activity
            } else {
                ActivityUtils.getActivityByContext(context)
            }
        }

    /**
     * Guards `loadTipContent` so that repeated taps while a request is pending are ignored until a
     * callback clears it.
     */
    private var requesting = AtomicBoolean(false)
    private fun loadTipContent() {
        // Saves the selected page's progress to the data center before any branch, so it is set
        // even when the flow goes straight to playback.
        if (tipItems.size > currentIndex) {
            DramaDataCenter.getInstance().dramaProgress = tipItems[currentIndex]
        }

        val loader = this.loader
        if (loader == null) {
            LogUtils.log(TAG, com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()))
            goToWatch()
            return
        }

        // Only the first caller moves the flag from false to true; the rest return without
        // starting another request.
        if (!requesting.compareAndSet(false, true)) {
            return
        }

        startDelayedShow()
        // Every terminal callback clears the flag and the loading dialog before continuing. Errors
        // and close go on to `goToWatch`, while `onShow` hands display to `loader.show`.
        loader.setListener(object : AdEventListener() {
            override fun onError(msg: String?) {
                super.onError(msg)
                LogUtils.log(
                    com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                    com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()) + msg
                )
                resetRequestingState()
                goToWatch()
            }

            // Clearing state here lets a later close still reach `goToWatch` through `onClose`.
            override fun onShow() {
                super.onShow()

                resetRequestingState()
                loader.show(activity)
            }

            override fun onClose() {
                super.onClose()

                resetRequestingState()
                goToWatch()
            }

            override fun onLoaded() {
                super.onLoaded()
            }
        })
        loader.showAd()
    }

    private fun resetRequestingState() {
        requesting.set(false)
        releaseResources()
    }

    /**
     * Works out the next step from the provider. With provider 1 it launches playback for
     * `currentIndex` if that episode exists; any other provider tells the listener to skip. In
     * both cases the navigation bar turns white again, reversing the black set in `init`.
     */
    fun goToWatch() {
        DramaDataCenter.getInstance().fetchCount { provider ->
            var handled = false
            if (provider == 1) {
                if (currentIndex < episodes.size) {
                    val item = episodes[currentIndex]
                    DramaPlayActivity.launchDramaPlay(
                        item.id,
                        com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "", context
                    )
                    // Only a launched playback reports the view as visible; a skip or an
                    // out-of-range index reports false.
                    handled = true
                }
            } else {
                listener?.onSkip()
            }

            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            notifyVisibility(handled)
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // On an empty result the listener is told the view is hidden and no pager is built.
        DramaDataCenter.getInstance().fetchDetailList {
            val hasItems = it.isNotEmpty()
            if (hasItems) {
                episodes.clear()
                episodes.addAll(it)
                val drama_ids = mutableListOf<String>()
                it.forEachIndexed { index, dramaInfo ->
                    drama_ids.add(dramaInfo.id)
                    // When several episodes have `center` 1, the last one wins because the loop
                    // keeps overwriting `pageIndex`.
                    if (dramaInfo.center == 1) {
                        pageIndex = index
                    }
                }

                DramaDataCenter.getInstance().fetchCount { provider ->
                    if (provider == 1) {
                        // Provider 1 needs a second asynchronous load by id; the pager is
                        // refreshed only if that returns a non-empty list, so a null or empty
                        // result leaves the view without a pager.
                        DramaDataCenter.getInstance().loadDramaItems(drama_ids) { t ->
                            if (t != null && t.isNotEmpty()) {
                                tipItems.clear()
                                tipItems.addAll(t)
                                refresh()
                            }
                        }
                    } else {
                        // Other providers convert the episodes locally and refresh even when the
                        // conversion is empty, leaving `tipItems` as it was before.
                        val dataList = DramaViewStyler.toDataList(provider, episodes)
                        if (dataList.isNotEmpty()) {
                            tipItems.clear()
                            tipItems.addAll(dataList)
                        }
                        refresh()
                    }

                    // Descriptions count as absent when every episode has an empty recommendation.
                    // For provider 1, every `dpDrama` description in `tipItems`, as it stands when
                    // this runs, must also be empty.
                    var mHideDesc = it.all { item ->
                        TextUtils.isEmpty(item.recommendation)
                    }
                    if (mHideDesc && provider == 1) {
                        //接口没返回数据的时候
                        mHideDesc = tipItems.all {
                            TextUtils.isEmpty(it.dpDrama?.desc)
                        }
                    }

                    freeGetBtnV?.let {
                        val layoutParams =
                            it.layoutParams as ViewGroup.MarginLayoutParams
                        // Without descriptions the button sits directly under the pager; otherwise
                        // it gets a 20dp top margin.
                        if (mHideDesc) {
                            layoutParams.topMargin = 0
                        } else {
                            layoutParams.topMargin = R.dimen.gz_dp_20.dimen
                        }
                        it.layoutParams = layoutParams
                    }
                }
            } else {
                LogUtils.log(
                    com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                    com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
                )
                listener?.onVisibilityChanged(this, false)
            }
        }
    }

    //弃用
    private fun buildTipItems() {
        tipItems.clear()
        for (item in episodes) {
            val dramaInfo = KsDrama.Detail()
            try {
                dramaInfo.id = item.id.toLong()
            } catch (e: java.lang.NumberFormatException) {

            }
            dramaInfo.coverImage = item.coverUrl
            dramaInfo.title = item.dramaName

            val ksInfo = KsDrama()
            ksInfo.detail = dramaInfo

            val tipItem = DramaProgress()
            tipItem.dramaSourceType = 2
            tipItem.ksDrama = ksInfo
            tipItems.add(tipItem)
        }
        refresh()
    }

    /**
     * Builds the pager before notifying `onAttached`, then posts the impression report for the
     * page at `currentIndex`.
     */
    private fun refresh() {
        setupPager()
        listener?.onAttached(this)
        val tipItem = tipItems.getOrNull(currentIndex)
        ComponentProvider.getInstance().getMainService().post {
            TipReporter.trackValueEvent(
                tipItem,
                com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
            )
        }
    }

    fun notifyVisibility(visible: Boolean) {
        listener?.onVisibilityChanged(this, visible)
    }

    private var firstShow = true
    /**
     * Each call registers a new page-change callback and a new adapter on the same pager.
     */
    private fun setupPager() {
        viewPager?.let {
            // Keeps one page on each side alive, so the neighbours shown through the side padding
            // are already laid out.
            it.offscreenPageLimit = 1
            // Relies on ViewPager2's first child being its internal RecyclerView; the 70dp side
            // padding with `clipToPadding` off lets the neighbouring pages peek in.
            val recylerView = it.getChildAt(0) as RecyclerView
            val padding = R.dimen.gz_dp_70.dimen
            recylerView.setPadding(padding, 0, padding, 0)
            recylerView.clipToPadding = false
            recyclerView = recylerView

            it.setPageTransformer(ViewPagerTransformer())
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    val lastIndex = currentIndex
                    currentIndex = position

                    recyclerView?.let {
                        // Hides the background on the previously selected page right away. It
                        // posts the show for the new page because that holder may not be laid out
                        // yet when the selection fires.
                        holderN@ run {
                            val oldHolder = it.findViewHolderForAdapterPosition(lastIndex)
                            if (oldHolder is NewUserTipHolder) {
                                oldHolder.hideCoverBg()
                            }

                            it.post {
                                val newHolder = it.findViewHolderForAdapterPosition(currentIndex)
                                if (newHolder is NewUserTipHolder) {
                                    newHolder.showCoverBg()
                                }
                            }
                        }
                    }

                    val cTipItem = tipItems.getOrNull(currentIndex)
                    // The first selection comes from the `setCurrentItem` call below, so it is not
                    // reported with `trackEventType51`; every later swipe is.
                    if (!firstShow) {
                        //第一次不需要上报
                        TipReporter.trackEventType51(
                            cTipItem,
                            com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",
                            com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                            com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        firstShow = false
                    }
                    ComponentProvider.getInstance().getMainService().post {
                        TipReporter.trackSimpleEvent(
                            cTipItem,
                            com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                    }
                }
            })

            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }

                override fun getItemCount(): Int {
                    return episodes.size
                }

                // A page tap reports the page and enters `loadTipContent`, which acts on
                // `currentIndex` rather than the tapped position.
                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val tipItem = tipItems.getOrNull(position)
                    holder.itemView.setOnClickListener { view ->
                        TipReporter.trackAltEvent(
                            tipItems.getOrNull(position),
                            com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )

                        loadTipContent()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    holder.onBind(episodes[position], tipItem)
                }

            }
            it.setAdapter(adapter)
            // Jumps to `pageIndex` without animation; with a single episode and the default of 1
            // the index is out of range.
            it.setCurrentItem(pageIndex, false)
        }
    }

    /**
     * Scales pages between 0.7 and 1.0 by their distance from the centre. The pivot goes on the
     * edge facing the centre, so shrinking pages lean toward the selected one.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f

        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            page.pivotY = (page.height / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()
            if (position < -1) { // [-Infinity,-1)
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { // [-1,1]
                if (position < 0f) { // [-1,0)
                    // Linear in position; for example, position -0.5 gives 0.5 × 0.3 + 0.7 = 0.85,
                    // and -1 gives 0.7.
                    val scaleFactor = (1f + position) * (mDefaultScale - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else { // [0,1]
                    // Mirror of the left side; position 0.25 gives 0.75 × 0.3 + 0.7 = 0.925.
                    val scaleFactor = (1f - position) * (mDefaultScale - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = 0f
                }
            } else { // (1,+Infinity]
                page.pivotX = 0f
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }

    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }
        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.cover_bg_v)
        }

        /**
         * Takes the cover from `dpDrama` when `dramaSourceType` is 1 and from `ksDrama` otherwise,
         * leaving the image untouched when there is no tip item. The description prefers the
         * episode's recommendation and falls back to the `dpDrama` description only for source
         * type 1. The text view is hidden when both are empty.
         */
        fun onBind(item: RecommendDrama, tipItem: DramaProgress?) {
            var descText: String = ""

            if (tipItem != null) {
                if (tipItem.dramaSourceType == 1) {
                    ImageLoader.load(itemView.context, coverRiv, tipItem.dpDrama?.coverImage ?: "")
                } else {
                    ImageLoader.load(itemView.context, coverRiv, tipItem.ksDrama?.detail?.coverImage ?: "")
                }
            }

            if (!TextUtils.isEmpty(item.recommendation)) {
                descText = item.recommendation
            } else if (tipItem != null && tipItem.dramaSourceType == 1) {
                tipItem.dpDrama?.desc?.let {
                    if (!TextUtils.isEmpty(it)) {
                        descText = it
                    }
                }
            }

            descTv?.apply {
                if (!TextUtils.isEmpty(descText)) {
                    visibility = View.VISIBLE
                    text = descText
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the page layout from shifting when selection changes.
         */
        fun hideCoverBg() {
            coverBgV?.apply {
                visibility = View.INVISIBLE
            }
        }

        fun showCoverBg() {
            coverBgV?.apply {
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Used as the log tag when `loadTipContent` runs without a loader.
         */
        @JvmField
        val TAG: String = com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
    }
}
