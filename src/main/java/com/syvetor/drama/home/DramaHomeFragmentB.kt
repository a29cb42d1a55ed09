/*
 * Shows the drama home screen: a pull-to-refresh page with a horizontal row of recently watched
 * dramas above a tab strip whose pages each show one heat group. Data flows through
 * AccountPresenter: requestData and onResume ask it to load, and it answers through
 * dramaListHistoryCallback and allDramaListByHeatTypeCallback. Those callbacks fill the two
 * backing lists and then rebuild the row or the tabs. The isRefresh flag ties a pull gesture to
 * the next callback, which stops the refresh animation, and pageItemViewHolder tracks bound
 * recent-watch holders so scroll stops and resumes reach them.
 */
package com.syvetor.drama.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo.BalanceInfo
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DramaEventTracker
import unnamed.StatusBarUtil2
import unnamed.TipReporter

/**
 * Serves as the view for its AccountPresenter through both DramaHomeView and HomeView; the
 * user-level, balance, bind-info and mode callbacks are left empty here.
 */
class DramaHomeFragmentB : BasePresenterFragment<AccountPresenter>(), DramaHomeView, HomeView {
    /**
     * Log tag passed to every LogUtils call in this fragment.
     */
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * These lookups are lazy and read the fragment's view, so the first access fixes the result; a
     * lookup made while view is null stays null for this fragment instance.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }
    private val searchIconV: View? by lazy { view?.findViewById(R.id.search_icon_v) }
    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }
    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    private val dramaBalanceView: DramaBalanceView? by lazy { view?.findViewById(R.id.drama_balance_view) }
    /**
     * Set when a pull-to-refresh starts and cleared by checkRefresh once a data callback arrives.
     */
    private var isRefresh = false
    /**
     * Backing list of the recent-watch adapter; only dramaListHistoryCallback changes it, and it
     * sends the matching notify calls.
     */
    private val recentWatchList: MutableList<DramaProgress> = mutableListOf()
    /**
     * One heat group per tab and per ViewPager2 page, in the order received; this same list object
     * is handed to every detail fragment built in getCacheFragment.
     */
    private val dramaListByHeatList: MutableList<DramaHeatGroup> = mutableListOf()
    /**
     * Read by page position in getCacheFragment.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = HashMap()
    private var recentWatchAdapter : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null
    /**
     * Fixed tab widths used when tabs are not spread evenly: dp73 for the first tab and dp56 for
     * the rest.
     */
    private val dp73: Int = DimenUtils.getDimen(R.dimen.gz_dp_73)
    private val dp56: Int = DimenUtils.getDimen(R.dimen.gz_dp_56)
    private val dp49: Int = DimenUtils.getDimen(R.dimen.gz_dp_49)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * initView wires the refresh header, the row and the margins before the loading overlay shows
     * and the first load is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    /**
     * Links presenter and view both ways so the presenter can answer through the callbacks below.
     */
    override fun newBasePresenter(): AccountPresenter {
        return AccountPresenter().also {
            presenter = it
            it.view = this
        }
    }

    private fun initView() {
        // A pull reloads all dramas, and the flag tells checkRefresh to close the header when data
        // comes back.
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            DramaEventTracker.trackStart()
            activity?.let { DramaSearchActivity.startActivity(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        // Sets the balance view's top margin to the status bar height, which pushes it below the
        // status bar; the cast expects a ConstraintLayout parent.
        dramaBalanceView?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = StatusBarUtil2.getStatusBarHeight(activity)
            it.requestLayout()
        }
    }

    /**
     * Used for the first load and for each pull; the recently watched list is loaded separately in
     * onResume.
     */
    private fun requestData() {
        presenter.loadAllDramas()
    }

    /**
     * Both data callbacks call this, so whichever answers first after a pull closes the header; it
     * does nothing when no pull is pending.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Replaces the recently watched row with dramaList unless its first entry is unchanged.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()
        // The rebuild is skipped when the first entry has the same drama id and the same current
        // value as the one shown, so the row and its scroll position stay as they are.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dpDrama.id == dramaList[0].dpDrama.id
            && recentWatchList[0].dpDrama.current == dramaList[0].dpDrama.current) {
            return
        }
        // All old items are removed before the new ones are inserted, so the adapter count matches
        // each notify call; for 3 old and 5 new items it sends removed(0,3) and then
        // inserted(0,5).
        if (recentWatchList.isNotEmpty()) {
            val oldSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, oldSize)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // An empty list hides both the title and the row, so the section takes no space.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the heat groups wholesale, rebuilds the tabs and pages, and hides the loading
     * overlay shown in onViewCreated.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaHeatGroup>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
    }

    /**
     * Sets up the horizontal row; its holders register in pageItemViewHolder so scroll stops and
     * onResume can reach them.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val viewHolder = DramaHomeFragment.RecentWatchHolder(itemView)
                    // Each new holder is tracked from creation on.
                    pageItemViewHolder.add(viewHolder)
                    viewHolder.recyclerView = it
                    return viewHolder
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder leaves the tracked list and gets no more scroll or resume
                    // events.
                    pageItemViewHolder.remove(holder)
                }

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList.get(position),position)
                    // Removing and then adding keeps each holder in the list once, moved to the
                    // end, even when it is bound again.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
            }

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 0 is RecyclerView's idle state; only a change into idle calls onScrollStop,
                    // so repeated idle reports do not call it twice. Because the start value is
                    // -1, an idle report as the very first event also counts.
                    if (newState == 0 && recyclerViewOnScrollStateChangedLastState != 0) {
                        //滚动了之后 不管显示位置 全部判断下
                        pageItemViewHolder.forEach { it.onScrollStop() }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            it.adapter = recentWatchAdapter
            // Tells the RecyclerView that adapter changes do not change its own size.
            it.setHasFixedSize(true)
            it.addItemDecoration(SpaceItemDecoration(DimenUtils.getDimen(R.dimen.gz_dp_8), DimenUtils.getDimen(R.dimen.gz_dp_12), DimenUtils.getDimen(R.dimen.gz_dp_8)))
        }
    }

    /**
     * Builds tabs and pages from dramaListByHeatList; allDramaListByHeatTypeCallback calls it each
     * time it delivers.
     */
    private fun initTabLayout() {
        (1..dramaListByHeatList.size).forEach { _ ->
            val tab = tabLayout?.newTab()?.also {
                // Returning true consumes long presses on the tab.
                it.view.setOnLongClickListener { true }
                it.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            tabLayout?.addTab(tab!!)
        }
        dramaViewPager?.let {
            // Keeps one page on each side of the current one.
            it.offscreenPageLimit = 1
            // The parent fragment creates pages through getCacheFragment, and the page count
            // follows the list size.
            it.adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {

                override fun createFragment(position: Int): Fragment {
                    // 返回不同的Fragment
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        if (tabLayout != null && dramaViewPager != null) {
            val tabCount = dramaListByHeatList.size
            // Width is 0 when the TabLayout has not been laid out yet; then averageWidth is not
            // positive and the fixed widths below are used.
            val tabLayoutWidth = tabLayout?.width ?: 0
            var totalTabTextWidth = 0f
            var averageWidth = 0
            // Up to five tabs share the free width. For example, a 1000 px strip with 300 px of
            // text over 4 tabs gives averageWidth 175, used as the left margin of every tab after
            // the first.
            if (tabCount <= 5) {
                //不超过5个标签时平分剩余宽度
                val textPaint = TextPaint().apply {
                    // Text is measured at the gz_dp_15 dimension in the default typeface.
                    textSize = DimenUtils.getDimen(R.dimen.gz_dp_15).toFloat()
                }
                dramaListByHeatList.forEach {
                    totalTabTextWidth += textPaint.measureText(it.name)
                }
                if (tabCount > 0) {
                    averageWidth = ((tabLayoutWidth - totalTabTextWidth) / tabCount).toInt()
                }
            }
            // The mediator ties each tab to its page, and this callback styles each tab's custom
            // view.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList.get(position).name
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.let {
                    val tabContent = it.findViewById<RelativeLayout>(R.id.tab_content)
                    val lineView = it.findViewById<View>(R.id.line)
                    // The line view is hidden in every tab.
                    lineView.visibility = View.GONE
                    // Even spacing is used only when both the free width and the measured text
                    // width are positive; otherwise each tab gets a fixed width.
                    if (tabCount <= 5 && averageWidth > 0 && totalTabTextWidth > 0) {
                        //平分
                        if (position == 0) {
                            val paramContent = tabContent.layoutParams as FrameLayout.LayoutParams
                            paramContent.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        } else {
                            val paramContent = tabContent.layoutParams as FrameLayout.LayoutParams
                            paramContent.width = FrameLayout.LayoutParams.WRAP_CONTENT
                            paramContent.leftMargin = averageWidth
                        }
                    } else {
                        // The first tab's content is left-aligned in a dp73 slot, and the other
                        // tabs are centred in dp56 slots.
                        if (position == 0) {
                            val paramContent = tabContent.layoutParams as FrameLayout.LayoutParams
                            paramContent.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                            it.layoutParams.width = dp73
                        } else {
                            val paramContent = tabContent.layoutParams as FrameLayout.LayoutParams
                            paramContent.gravity = Gravity.CENTER
                            it.layoutParams.width = dp56
                        }
                    }
                    it.requestLayout()
                }
                // Only position 0 starts styled as selected, which matches ViewPager2's default
                // first page.
                updateTabTextView(tab, position == 0)
            }.attach()

            // Keeps the text style in step with selection; reselecting a tab changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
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

    /**
     * A selected tab gets bold text, its color and a visible underline. An unselected tab gets
     * normal text, the other color and an INVISIBLE underline, which keeps its space so the tab
     * height does not shift.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = it.findViewById<TextView>(android.R.id.text1)
                val underLine = it.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Returns the fragment stored in fragments for this position when there is one. Otherwise it
     * builds a new detail fragment from the group's name and the position, and hands it the whole
     * group list.
     */
    fun getCacheFragment(position:Int):Fragment{
        val fm = fragments[position]

        return if (fm == null) {
            val tar = DramaHomeDetailFragmentB.newInstance(dramaListByHeatList.get(position).name, position)
            tar.dramaList = dramaListByHeatList
            tar
        } else {
            fm
        }
    }
    /**
     * Each return to this screen reloads the recently watched list, forwards onResume to the
     * tracked holders and refreshes the balance view.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.loadHistoryDramas()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * Adds the refresh layout's top to the title's top within its parent; any view that is not
     * found counts as zero.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * The overlay is shown on first load and hidden by allDramaListByHeatTypeCallback.
     */
    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun balanceInfoCallback(balanceInfo: BalanceInfo) {
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun userModeCallback(userMode: String?) {
    }

    /**
     * The adapter adds holders here on create and bind and removes them on recycle; holders here
     * receive onScrollStop and onResume.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>() //当前viewpager中的所有itemViewHolder 切换时候需要处理
    /**
     * Last scroll state reported by the row, or -1 before any report.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Binds one DramaProgress to the cover, the title and the watched and total episode counts; a
     * click opens the player.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        override fun onBind(drama: DramaProgress, position: Int) {
            super.onBind(drama, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Order is 1-based for tracking, so position 0 reports 1.
            moduleOrder = position + 1
            ImageLoader.load(itemView.context, coverRiv, drama.dpDrama.coverImage)
            titleTv?.text = drama.dpDrama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.lastViewNo + ""
            totalNoTv?.text = "" + drama.dpDrama.total + ""
            // The tag stores the bind position on the item view.
            itemView.tag = position
            // The click handler captures the drama and position from bind time; it reports the tap
            // and then launches playback with the drama id as a string and the same 1-based order.
            itemView.setOnClickListener { view ->
                val moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val order = position + 1
                TipReporter.trackAltEvent(drama, moduleName, order)
                if (view != null) {
                    DramaPlayActivity.launchDramaPlay(
                        drama.dpDrama.id.toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        order,
                        "",
                        itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
