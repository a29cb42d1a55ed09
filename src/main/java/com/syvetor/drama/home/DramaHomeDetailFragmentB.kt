/*
 * Shows one heat category of dramas as a two-column grid of cards, taking the category name and
 * order from the fragment arguments. Data comes either from a preset dramaList or from
 * HeatDramaPresenter, and the callback keeps only the group whose name equals mTypeName. Bound
 * holders are kept in pageItemViewHolder so resume and scroll-stop events reach every card
 * currently bound. Scrolling fades the list background in over gradientHeight pixels. In the
 * category whose order is 0, the first card gets a light animation overlay while the cached VIP
 * state is true.
 */
package com.syvetor.drama.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.utils.ImageLoader
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SuccessMovieTicketDramaDialog2
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.DramaViewStyler
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.LoginVipCache
import com.syvetor.drama.view.LightAnimatorView
import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class DramaHomeDetailFragmentB : BasePresenterFragment<HeatDramaPresenter>(), HeatDramaView {

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Builds the fragment with the category name and order stored in its arguments bundle;
         * onViewCreated reads them back before the list is set up.
         */
        fun newInstance(typeName: String?, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val args = Bundle()
            args.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Resolved on first use from the fragment's view, so it is null if first touched before the
     * view exists or after it is gone; the lazy value is then kept as null.
     */
    private val mRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recycler_view)
    }
    /**
     * When set before the view is created, requestData uses this list directly and skips the
     * presenter request.
     */
    var dramaList: List<DramaHeatGroup>? = null
    private var mAdapter: RecyclerView.Adapter<DramaHolderB>? = null
    private val mDramaList: MutableList<DramaProgress> = mutableListOf()
    var mTypeName: String = ""
    var mTypeOrder = 0
    /**
     * Holders that are currently bound, used to forward onResume and onScrollStop; holders are
     * added on create and bind and removed on recycle.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()
    /**
     * Starts at -1, which is no real scroll state, so the first change to idle also counts as a
     * transition into idle.
     */
    protected var recyclerViewOnScrollStateChangedLastState = -1
    private val gradientHeight = DimenUtils.getDimensionPx(R.dimen.gz_dp_584)
    /**
     * Running total of vertical scroll deltas since the list was set up; it is never reset here.
     */
    private var recyclerViewScrollY = 0
    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read before initRecyclerView and requestData because both use mTypeName
        // and mTypeOrder; a missing name falls back to the empty string.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    /**
     * Stores the new presenter in the base field and links it back to this fragment as its view
     * before returning it.
     */
    override fun newBasePresenter(): HeatDramaPresenter {
        presenter = HeatDramaPresenter()
        presenter.view = this
        return presenter as HeatDramaPresenter
    }

    /**
     * Calls the presenter only when no list was preset; a preset list goes straight through the
     * same callback the presenter path uses.
     */
    private fun requestData() {
        if (dramaList != null) {
            dramaList?.run {
                allDramaListByHeatTypeCallback(this)
            }
        } else {
            LogUtils.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            presenter.loadHeatDramaList()
        }
    }

    /**
     * Scans every heat group; a group whose name matches but has a null or empty drama list is
     * skipped, so the shown items stay as they were. If several groups match with items, the last
     * one wins.
     */
    override fun allDramaListByHeatTypeCallback(list: List<DramaHeatGroup>) {
        list.forEach dramaType@{
            if (it.name == mTypeName) {
                val dramaList = it.dramas
                if (dramaList.isNullOrEmpty()) {
                    return@dramaType
                }
                // Replaces the backing list in place because the adapter reads mDramaList directly
                // for its count and items.
                mDramaList.clear()
                mDramaList.addAll(dramaList)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initRecyclerView() {
        mRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 2,
                    spanSizeTop = DimenUtils.getDimensionPx(R.dimen.gz_dp_10),
                    spanSizeBottom = DimenUtils.getDimensionPx(R.dimen.gz_dp_4),
                    spanSizeLeft = DimenUtils.getDimensionPx(R.dimen.gz_dp_12),
                    spanSizeRight = DimenUtils.getDimensionPx(R.dimen.gz_dp_12)
                )
            )
            mAdapter = object : RecyclerView.Adapter<DramaHolderB>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHolderB {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                    val holder = DramaHolderB(itemView)
                    // Registered at creation and handed the RecyclerView so the click handler can
                    // look up the holder at position 0.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = recyclerView
                    return holder
                }

                override fun onViewRecycled(holder: DramaHolderB) {
                    super.onViewRecycled(holder)
                    // Dropping recycled holders keeps onResume and onScrollStop from reaching
                    // cards that no longer show data.
                    pageItemViewHolder.remove(holder)
                }

                override fun getItemCount() = mDramaList.size
                override fun onBindViewHolder(holder: DramaHolderB, position: Int) {
                    val drama = mDramaList[position]
                    holder.onBind(drama, mTypeName, position)
                    // 移除后重新添加，防止重复添加
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires onScrollStop only once per stop: a report of idle after idle is
                    // ignored because the last state is already idle.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Adding each dy tracks how far the list is scrolled down from where it
                    // started.
                    recyclerViewScrollY += dy
                    // Alpha grows linearly and caps at 255 once past gradientHeight. With integer
                    // math, a gradientHeight of 584 and a total scroll of 292 gives 255 * 292 /
                    // 584 = 127.
                    val i =
                        if (recyclerViewScrollY > gradientHeight) 255 else 255 * recyclerViewScrollY / gradientHeight
                    LogUtils.log(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i
                    )
                    // Only the background's alpha changes; a list without a background drawable is
                    // left as it is.
                    recyclerView.background?.alpha = i
                }
            })
            // The background starts fully transparent and is revealed only by scrolling.
            mRecyclerView?.background?.alpha = 0
            recyclerView.adapter = mAdapter
            recyclerView.setHasFixedSize(true)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log(
            MY_TAG, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Lets each tracked card decide again whether its light animation should run after the
        // fragment returns.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**********************************辅助**********************************/
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        // Forces a non-null activity, so the first access must happen while the fragment is
        // attached; the dialog cannot be cancelled by the user.
        LoadingV2Dialog(activity!!, R.color.color_ffffff).apply {
            setCancelable(false)
        }
    }

    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Pending show requests are cleared first, so only the latest hint is shown, and only if it is
     * not hidden within 300 ms. Any exception is swallowed.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (_: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            // Cancelling the delayed show stops a dialog from appearing after it was asked to
            // hide.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (_: Exception) {
        }
    }

    private val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy {
        // Created on first access with the host activity, which must be attached at that moment.
        SuccessMovieTicketDramaDialog2(activity!!)
    }

    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Created only when the animation first starts, then kept and shown or hidden on later
         * binds.
         */
        var lightAnimatorView: LightAnimatorView? = null
        val coverRiv: ImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        val noV: View? by lazy {
            itemView.findViewById(R.id.no_v)
        }
        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById(R.id.get_money_desc_tv)
        }
        val tipTv: TextView? by lazy {
            itemView.findViewById(R.id.tip_tv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById(R.id.title_tv)
        }
        val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }

        /**
         * Fills the card's rank badge, type tag, cover, title and description, and wires the
         * click. Index is the 0-based adapter position, while module order and reported positions
         * use index + 1.
         */
        fun onBind(bean: DramaProgress, typeName: String, index: Int) {
            super.onBind(bean, index)
            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = index + 1
            if (index < 3) {
                noV?.background?.apply {

                }
            }

            noV?.let {
                DramaViewStyler.applyRankStyle(it, index)
            }
            tipTv?.let {
                val gzType = bean.gzType
                val typeTag = bean.dpDrama.type
                DramaViewStyler.applyTypeTag(it, gzType, typeTag)
            }
            ImageLoader.load(itemView.context, coverRiv, bean.dpDrama.coverImage)
            titleTv?.text = bean.dpDrama.title
            descTv?.text = bean.dpDrama.desc
            itemView.setOnClickListener {
                // Reports the click with the category-based module name and 1-based position
                // before opening the player.
                TipReporter.trackAltEvent(
                    bean, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), index + 1
                )
                it?.let {
                    DramaPlayActivity.launchDramaPlay(
                        bean.dpDrama.id.toString(),
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), index + 1,
                        "", itemView.context
                    )
                }

                // In the first category, a click stops the light animation on the card at adapter
                // position 0, if that holder is currently laid out.
                if (mTypeOrder == 0) {
                    (recyclerView?.findViewHolderForAdapterPosition(0) as? DramaHolderB)?.stopNewUserAnimator()
                }
            }
            // The rate arrives through a callback. The shown amount is moneyRate times the rate,
            // truncated toward zero, so 0.35 times 100 shows 35.
            DramaDataCenter.getInstanceLazy().getRate {
                getMoneyDescTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (bean.dpDrama.moneyRate * it).toInt() + ""
            }
            // Runs on every bind because holders are reused, so a reused card that moves away from
            // index 0 has its animation stopped.
            checkNewUserAnimator(index)

        }

        override fun onResume() {
            super.onResume()
            // Re-checks the VIP state only for cards whose overlay already exists and is visible;
            // other cards are left unchanged.
            if (mTypeOrder == 0 && lightAnimatorView != null && lightAnimatorView?.visibility == View.VISIBLE) {
                LoginVipCache.loadVipState { isVip ->
                    if (isVip) {
                        startNewUserAnimator()
                    } else {
                        stopNewUserAnimator()
                    }
                }
            }
        }

        /************************************新人灯动画************************************/

        fun checkNewUserAnimator(index: Int) {
            // Has no effect outside the first category, so other categories never create the
            // overlay.
            if (mTypeOrder == 0) {
                // Only the first card can animate, and only when the cached VIP state is true;
                // every other index is stopped.
                if (index == 0) {
                    LoginVipCache.loadVipState { isVip ->
                        if (isVip) {
                            startNewUserAnimator()
                        } else {
                            stopNewUserAnimator()
                        }
                    }
                } else {
                    stopNewUserAnimator()
                }
            }
        }

        fun startNewUserAnimator() {
            // The overlay is added once over the whole card, which relies on the item layout root
            // being a ViewGroup; the cast throws otherwise.
            if (lightAnimatorView == null) {
                lightAnimatorView = LightAnimatorView(itemView.context)
                (itemView as ViewGroup).addView(
                    lightAnimatorView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            lightAnimatorView?.apply {
                visibility = View.VISIBLE
                startLightAnimation()
            }
        }

        fun stopNewUserAnimator() {
            // Hiding with GONE also keeps the holder's onResume from restarting the animation,
            // because it only acts on a visible overlay.
            lightAnimatorView?.apply {
                stopLightAnimation()
                visibility = View.GONE
            }
        }
    }
}
