/*
 * Builds the drama home screen. It has a header with search, balance, withdraw and user-level
 * entries, a horizontal row of recently watched dramas, and a tab strip paged over heat groups. On
 * view creation it registers with EventBus, wires the listeners and the recent-watch list, shows
 * the loading view and asks the AccountPresenter for the user mode and all dramas. The presenter
 * answers through the callback methods, which fill the shared lists and update the views. onResume
 * reloads balance, history, account and level data and passes the resume on to bound holders,
 * while a pull-to-refresh re-requests data and the next data callback closes the refresh header.
 */
package com.syvetor.drama.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.web.WindowHolder
import com.syvetor.vipgift.StringDecoder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.GiftAppGate
import unnamed.TipReporter

class DramaHomeFragment : BasePresenterFragment<AccountPresenter>(), DramaHomeView, HomeView {

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy view is looked up once from the fragment's root view and then cached, including a
     * null result. So none of them may be read before onCreateView has produced a view.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy {
        view?.findViewById(R.id.refresh_layout)
    }

    private val searchLl: LinearLayout? by lazy {
        view?.findViewById(R.id.search_ll)
    }

    private val amountTv: TextView? by lazy {
        view?.findViewById(R.id.amount_tv)
    }

    private val recentWatchTitleTv: TextView? by lazy {
        view?.findViewById(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.drama_view_pager)
    }

    private val tabLayout: TabLayout? by lazy {
        view?.findViewById(R.id.drama_tab_layout)
    }

    private val withdrawTv: TextView? by lazy {
        view?.findViewById(R.id.withdraw_tv)
    }

    private val pageLoadingView: View? by lazy {
        view?.findViewById(R.id.page_loading)
    }

    private val userLevelCl: ViewGroup? by lazy {
        view?.findViewById(R.id.user_level_cl)
    }

    private val userHeadIv: ImageView? by lazy {
        view?.findViewById(R.id.user_head_iv)
    }

    private val userLevelNumTv: TextView? by lazy {
        view?.findViewById(R.id.user_level_num_tv)
    }

    /**
     * Assigned in initRecentWatchRecyclerView only when the recycler view exists; while it is
     * null, the notify calls in dramaListHistoryCallback do nothing.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    /**
     * Backing list for the recent-watch adapter. It is changed only in dramaListHistoryCallback,
     * always paired with the matching range notification so the adapter count stays in step.
     */
    private val recentWatchList = arrayListOf<DramaProgress>()

    /**
     * Heat groups from the presenter. They drive the tab count, page count and tab titles, and the
     * list is handed to every detail fragment created by getCacheFragment.
     */
    internal val dramaListByHeatList = arrayListOf<DramaHeatGroup>()


    /**
     * Set by the pull-to-refresh listener. Whichever data callback comes first calls checkRefresh,
     * which closes the header and clears the flag, so later callbacks leave it alone.
     */
    private var isRefresh = false

    /**
     * Looked up by page position in getCacheFragment before a new detail fragment is built.
     */
    private val fragments = hashMapOf<Int, DramaHomeDetailFragment>()

    /**
     * Tab widths picked by position in the mediator: 80dp for the first tab, 69dp for middle tabs
     * and 49dp for the last.
     */
    private val dp80 = DimenUtils.getDimen(R.dimen.gz_dp_80)
    private val dp69 = DimenUtils.getDimen(R.dimen.gz_dp_69)
    private val dp49 = DimenUtils.getDimen(R.dimen.gz_dp_49)

    /**
     * Recent-watch holders currently in use. They are added when created or bound and removed when
     * recycled, and they receive onScrollStop when scrolling settles and onResume when the
     * fragment resumes.
     */
    private val pageItemViewHolder = ArrayList<BaseViewHolder>()

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is paired with unregister in onDestroyView. initView runs before
        // requestData so that the adapter and listeners exist before any presenter callback
        // arrives.
        EventBus.getDefault().register(this)
        initView()
        showLoading()
        requestData()
    }

    override fun newBasePresenter(): AccountPresenter {
        presenter = AccountPresenter()
        // Pointing the presenter at this fragment is what routes every *Callback method below back
        // here.
        presenter.view = this
        return presenter
    }

    private fun initView() {

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull re-runs the same two loads as the first start; the flag tells the next callback
        // to close the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        // 搜索
        searchLl?.setOnClickListener { v ->
            DramaEventTracker.trackStart()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The presenter handles the click unless the environment check passes and the mode matches
        userLevelCl?.setOnClickListener { v ->
            var needHandle = true
            activity?.let {
                // The landing-page slot comes from the component provider's ad-position settings.
                // The presenter is skipped only when GiftAppGate accepts the activity and the
                // decoded string equals this slot; with no attached activity, checkBindInfo always
                // runs.
                val mode = ComponentProvider.getInstance().getInitialization().getAdPosition().getRealTimeDramaGoldCoinsAwardTaskCenterLandingPageSlot()
                if (GiftAppGate.isTargetApp(it) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mode) {
                    LogUtils.print(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    needHandle = false
                }
            }
            if (needHandle) {
                presenter.checkBindInfo()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        withdrawTv?.setOnClickListener { v ->
            DramaDataCenter.getInstance().fetchName {
                if (DramaDataCenter.getInstance().isWithdrawTagged(it)) {
                    activity?.let {
                        WindowHolder.window.open(it)
                    }
                } else {
                    DramaConstants.requestLoginRedirect(activity)
                }

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        initRecentWatchRecyclerView()
    }

    private fun requestData() {
        // The answers come back through userModeCallback and allDramaListByHeatTypeCallback.
        presenter.loadUserMode()
        presenter.loadAllDramas()
    }

    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaProgress>) {

        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()

        // Only the head item is compared: if its drama id and current episode match what is shown,
        // nothing is rebuilt. For example, a shown head of id 7 at episode 3 and a new head of id
        // 7 at episode 3 returns early, even if later items differ.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dpDrama.id == dramaList[0].dpDrama.id && recentWatchList[0].dpDrama.current == dramaList[0].dpDrama.current) {
            return
        }

        // The old range is removed and the new one inserted with exact counts. For example, 4
        // shown and 3 new gives removal of 0..4 and then insertion of 0..3, which keeps adapter
        // notifications consistent with the list.
        if (!recentWatchList.isEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // The title and the row hide together when history is empty, so no empty strip is left on
        // screen.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun userModeCallback(userMode: String?) {
        // Uses the same withdraw-tag test as the withdraw click, so the level entry appears only
        // for users who take the withdraw path.
        if (DramaDataCenter.getInstance().isWithdrawTagged(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = "$userLevel"
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL falls back to the bundled default head; otherwise Glide loads the
        // URL with a circle crop.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                Glide.with(it.context)
                    .load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        }
    }

    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaHeatGroup>) {

        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()

        // The list is replaced in place rather than reassigned, because the pager adapter and
        // detail fragments hold this same list.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        // Ends the loading view shown in onViewCreated; only this callback hides it.
        hideLoading()
    }

    override fun balanceInfoCallback(balanceInfo: DramaUserInfo.BalanceInfo) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()
        amountTv?.text = balanceInfo.showBalance
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecentWatchHolder {
                    val itemView =
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val recentWatchHolder = RecentWatchHolder(itemView)
                    // Registered at creation so a holder gets scroll-stop and resume events even
                    // before its first bind.
                    pageItemViewHolder.add(recentWatchHolder)
                    recentWatchHolder.recyclerView = recyclerView
                    return recentWatchHolder
                }

                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // Dropping recycled holders stops events from reaching views that no longer
                    // show an item.
                    pageItemViewHolder.remove(holder)
                }

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps a single entry per holder even across repeated
                    // binds.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only when scrolling moves into idle from another state. The stored
                    // state starts at -1, so the first idle report also counts; idle followed by
                    // idle does not repeat the call.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                            recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE){
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            recyclerView.adapter = recentWatchAdapter
            // Declares that adapter changes never resize the RecyclerView itself.
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    DimenUtils.getDimen(R.dimen.gz_dp_8),
                    DimenUtils.getDimen(R.dimen.gz_dp_12),
                    DimenUtils.getDimen(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * Last scroll state seen by the listener above; -1 means no state has been seen yet.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    private fun initTabLayout() {
        tabLayout?.let { tabLayout ->
            for (index in 0 until dramaListByHeatList.size) {
                val tabTemp = tabLayout.newTab()
                tabTemp.view.setOnLongClickListener { true }
                tabTemp.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tabLayout.addTab(tabTemp)
            }
        }
        dramaViewPager?.let { dramaViewPager ->
            dramaViewPager.offscreenPageLimit = 1
            dramaViewPager.adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Pages come from getCacheFragment, so a position seen before in the cache is
                    // reused.
                    return getCacheFragment(position)
                }
            }
        }
        if (tabLayout != null && dramaViewPager != null) {

            // The mediator runs this block once per page position when attach is called. It sets
            // the title and custom view, then the layout is chosen by position.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab: TabLayout.Tab, position: Int ->
                tab.text = dramaListByHeatList[position].name

                // 设置自定义View
                tab.setCustomView(R.layout.gz_drama_home_tab)

                tab.customView?.let { view ->
                    val tabContent = view.findViewById<RelativeLayout>(R.id.tab_content)
                    val line = view.findViewById<View>(R.id.line)

                    // With 4 groups: position 0 is left-aligned at 80dp with its line shown,
                    // positions 1 and 2 are centered at 69dp, and position 3 is right-aligned at
                    // 49dp with its line hidden. With a single group, the position-0 branch wins.
                    if (position == 0) {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                        view.layoutParams.width = dp80
                        line.visibility = View.VISIBLE
                    } else if (position == dramaListByHeatList.size - 1){
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                        view.layoutParams.width = dp49
                        line.visibility = View.INVISIBLE
                    } else {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        view.layoutParams.width = dp69
                        line.visibility = View.VISIBLE
                    }

                    view.requestLayout()

                }

                // Only the first tab starts in the selected style; the listener below restyles
                // tabs as the selection moves.
                updateTabTextView(tab, position == 0)
            }.attach()

            // Keeps the bold text and underline in step with the selection and reports each
            // selection to analytics. Reselecting changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })

        }
    }

    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // TabLayout fills the android.R.id.text1 view of a custom tab with the tab text, so
        // styling that view styles the title. Tabs without a custom view are left untouched.
        tab.customView?.let { view ->
            if (isSelect) {
                val text = view.findViewById<TextView>(android.R.id.text1)
                val line = view.findViewById<View>(R.id.under_line)
                text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                text.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                line.visibility = View.VISIBLE
            } else {
                val text = view.findViewById<TextView>(android.R.id.text1)
                val line = view.findViewById<View>(R.id.under_line)
                line.visibility = View.INVISIBLE
                text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                text.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    internal fun getCacheFragment(position: Int): Fragment {
        // Reuses a cached fragment for the position when there is one. Otherwise it builds a new
        // one named after that heat group and hands it the whole group list.
        var fragment = fragments[position]
        if (fragment == null) {
            val b1 = dramaListByHeatList[position].name
            fragment = DramaHomeDetailFragment.newInstance(b1)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // These four loads run on every resume, so balance, history, account and level stay
        // current after returning from playback or other screens.
        presenter.loadBalance()
        presenter.loadHistoryDramas()
        presenter.refreshAccountInfo(true)
        presenter.loadUserLevel()
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }

        val watchedNoTv: TextView? by lazy {
            itemView.findViewById(R.id.watched_no_tv)
        }

        val totalNoTv: TextView? by lazy {
            itemView.findViewById(R.id.total_no_tv)
        }

        override fun onBind(dramaProgress: DramaProgress, position: Int) {
            super.onBind(dramaProgress, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Order is 1-based: position 0 is reported as 1.
            moduleOrder = position + 1
            ImageLoader.load(itemView.context, coverRiv, dramaProgress.dpDrama.coverImage)
            titleTv?.text = dramaProgress.dpDrama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaProgress.lastViewNo}"
            totalNoTv?.text = "${dramaProgress.dpDrama.total}"
            // The click listener captures the position and progress from this bind. A rebind
            // replaces the listener, so each click uses the item currently shown.
            itemView.tag = position
            itemView.setOnClickListener {v->
                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The same 1-based number is sent to the report and to the play screen.
                val tempNo = position + 1
                TipReporter.trackAltEvent(dramaProgress, s, tempNo)
                v?.let {
                    DramaPlayActivity.launchDramaPlay(dramaProgress.dpDrama.id.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), tempNo, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun getDramaDataTop(): Int {
        // Sums the refresh layout's top and the recent-watch title's top, each measured in its own
        // parent, using 0 for a missing view. For example, 120 and 40 give 160.
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top?: 0)
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so no DramaEvent reaches this fragment without
        // a view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread; each DramaEvent triggers a new balance load, whose result
     * arrives in balanceInfoCallback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: DramaEvent) {
        presenter?.loadBalance()
    }

}
