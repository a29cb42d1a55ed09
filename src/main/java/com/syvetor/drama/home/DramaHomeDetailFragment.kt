/*
 * Shows one heat-ranked drama category as a two-column grid and opens the player when a card is
 * tapped. The category name comes from the fragment arguments. Once the view exists, the grid is
 * built, and the data is taken either from a preassigned dramaList or from HeatDramaPresenter,
 * which gets this fragment as its view. Both paths end in allDramaListByHeatTypeCallback, which
 * copies the matching group's items into mDramaList for the adapter. Holders that are bound and
 * not recycled are kept in pageItemViewHolder, so scroll-stop and resume events reach them, while
 * scrolling fades the list background in.
 */
package com.syvetor.drama.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.DramaViewStyler
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.NumberUtils
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.TipReporter

class DramaHomeDetailFragment : BasePresenterFragment<HeatDramaPresenter>(), HeatDramaView {

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * When set before the view is created, requestData uses this list as it is and skips the
     * presenter load.
     */
    var dramaList: List<DramaHeatGroup>? = null
    /**
     * Category key used to pick one group out of the loaded list; it stays empty if the arguments
     * hold no such string.
     */
    var mTypeName: String = ""
    private val mRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recycler_view) }
    private var mAdapter: RecyclerView.Adapter<DramaHolder>? = null
    /**
     * Backing list for the adapter; it is cleared and refilled in place, so the adapter always
     * reads this same list object.
     */
    private val mDramaList = mutableListOf<DramaProgress>()
    /**
     * Holders that are bound and not yet recycled, in the order of their latest bind; used to pass
     * on scroll-stop and resume events.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stores typeName in the arguments; onViewCreated reads mTypeName back out of them under
        // the TYPE_NAME key.
        fun newInstance(typeName: String?): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initRecyclerView and requestData so that the category filter is set before
        // any data arrives.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): HeatDramaPresenter {
        presenter = HeatDramaPresenter()
        // Links the presenter back to this fragment so its results can reach the HeatDramaView
        // callback.
        presenter.view = this
        return presenter
    }

    private fun requestData() {
        if (dramaList != null){
            dramaList?.let { allDramaListByHeatTypeCallback(it) }
        }else{
            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()));
            presenter.loadHeatDramaList()
        }
    }

    override fun allDramaListByHeatTypeCallback(list: List<DramaHeatGroup>) {
        // Every group is checked. A group whose typeName matches and whose progressList is
        // non-empty replaces the shown items, so if two groups match, the later non-empty one
        // wins. A match with a null or empty list leaves the current items as they were.
        for (item in list) {
            val mAllList = item
            if (mAllList.typeName == mTypeName) {
                if (!mAllList.progressList.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(mAllList.progressList)
                    // The adapter is null only before initRecyclerView has run; in that case the
                    // data just waits in mDramaList.
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sum of every vertical scroll delta since the list was set up, used as the scroll offset for
     * the fade.
     */
    private var recyclerViewScrollY = 0
    private val gradientHeight = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_584)
    /**
     * Starts at -1, which matches no scroll state, so the first change to idle also counts as a
     * stop.
     */
    protected var recyclerViewOnScrollStateChangedLastState = -1

    private fun initRecyclerView() {
        mRecyclerView?.let {
            // Create a layout manager for the RecyclerView.
            val layoutManager = GridLayoutManager(it.context, 2)

            // Associate the LayoutManager with the RecyclerView.
            it.layoutManager = layoutManager
            val spanCount = 2 // 因为是2列
            val horizontalSpacing = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_10)
            val verticalSpacing = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_4)
            val topSpacing = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_12)
            val bottomSpacing = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_12)
            // Spacing is passed in pixels: horizontal and vertical gaps between cells plus top and
            // bottom padding for the grid. spanCount here must match the layout manager's 2
            // columns.
            it.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount,
                    horizontalSpacing,
                    verticalSpacing,
                    topSpacing,
                    bottomSpacing
                )
            )
            // Create a custom adapter for the RecyclerView.
            mAdapter = object : RecyclerView.Adapter<DramaHolder>() {

                //创建新View，被LayoutManager所调用
                override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DramaHolder {
                    val view = LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.gz_drama_holder_home_detail, viewGroup, false)
                    val viewHolder = DramaHolder(view)
                    // A new holder is tracked right away, before its first bind.
                    pageItemViewHolder.add(viewHolder)
                    viewHolder.recyclerView = it
                    return viewHolder
                }

                //将数据与界面进行绑定的操作
                override fun onBindViewHolder(viewHolder: DramaHolder, position: Int) {
                    viewHolder.onBind(mDramaList[position], mTypeName, position)
                    // Removing and then adding keeps one entry per holder and moves it to the end,
                    // so a rebound holder does not get each event twice.
                    pageItemViewHolder.remove(viewHolder)
                    pageItemViewHolder.add(viewHolder)

                }

                //获取数据的数量
                override fun getItemCount() = mDramaList.size

                override fun onViewRecycled(holder: DramaHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder gets no scroll-stop or resume calls until it is bound
                    // again.
                    pageItemViewHolder.remove(holder)
                }
            }
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy

                    //设置渐变色
                    var alpha = 255
                    // Alpha rises linearly from 0 to 255 over the first gradientHeight pixels and
                    // then stays at 255. With integer math, a gradientHeight of 600 and an offset
                    // of 300 give 300 * 255 / 600 = 127.
                    if (recyclerViewScrollY <= gradientHeight) {
                        alpha = recyclerViewScrollY * 255 / gradientHeight
                    }
                    LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha)
                    recyclerView.background?.alpha = alpha
                }
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires once for each change into idle, not on repeated idle reports, and
                    // tells each tracked holder that scrolling has ended.
                    if (
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        for (onPlayItem in pageItemViewHolder) {
                            onPlayItem.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            //绑定自定义适配器
            mRecyclerView?.background?.alpha = 0
            it.adapter = mAdapter
            it.setHasFixedSize(true)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log(MY_TAG, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Resume is passed to each holder that is bound and not recycled, including holders that
        // are no longer on screen.
        for (onPlayItem in pageItemViewHolder) {
            onPlayItem.onResume()
        }
    }

    inner class DramaHolder(view: View) : BaseViewHolder(view) {

        /**
         * Each view is looked up on first use and cached for the holder's life; it is null if the
         * item layout lacks that id.
         */
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val hotTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        fun onBind(item: DramaProgress, typeName: String, position: Int) {
            item.let { dramaProgress ->
                super.onBind(dramaProgress, position)
                // moduleOrder is 1-based, so the item at position 0 reports 1.
                moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                moduleOrder = position + 1
                if (position < 3) {
                    noV?.background
                }
                noV?.let {
                    // Rank styling gets the 0-based position.
                    DramaViewStyler.applyRankStyle(it, position)
                }
                // 应用样式到tipTv
                tipTv?.let {
                    val type = dramaProgress.gzType
                    val isTag = dramaProgress.dpDrama.type
                    // The tag style depends on both the progress type and the drama's own type.
                    DramaViewStyler.applyTypeTag(it, type, isTag)
                }
                ImageLoader.loadImage(itemView.context, coverRiv, dramaProgress.dpDrama.coverImage)
                // The heat count is shown in the form that NumberUtils.formatCount returns.
                hotTv?.text = NumberUtils.formatCount(dramaProgress.heatNum)
                titleTv?.text = dramaProgress.dpDrama.title
                descTv?.text = dramaProgress.dpDrama.desc
                // A new listener is set on each bind, so it holds the item and position of the
                // latest bind.
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The tracking event uses the same 1-based order as moduleOrder and is
                        // sent before the player is launched.
                        TipReporter.trackAltEvent(dramaProgress, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                        v?.let {
                            // The drama id is turned into a string, and the player is started from
                            // the item view's context.
                            DramaPlayActivity.launchDramaPlay(
                                    dramaId = "${dramaProgress.dpDrama.id}",
                                    moduleName = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    position + 1,
                                    "",
                                    context = itemView.context,
                            )
                        }
                        // Reported to the analytics helper after the launch, including when v is
                        // null.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
            }
        }
    }
}
