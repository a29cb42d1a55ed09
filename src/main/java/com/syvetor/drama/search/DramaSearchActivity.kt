/*
 * Drives a drama search screen that switches among three panels: recommendations with search
 * history, live suggestions while typing, and search results. Text typed into the input flows
 * through a TextWatcher that stores the key and asks SearchPresenter for suggestions. The confirm
 * button, history tags and the input hint start a full search instead. The presenter answers
 * through the SearchCallback overrides, each of which fills one DramaSearchAdapter and may switch
 * panels. State shared across these paths is mSearchKey, curShowType and the isIgnoreInputChange
 * flag, which lets code set the input text without triggering a suggestion request. Scroll-stop
 * and resume events are forwarded only to the adapters of the panel on screen.
 */
package com.syvetor.drama.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.activity.TitleBarOptions
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaEventTracker
import unnamed.MainThreadPoster

/**
 * Acts as the view for the SearchPresenter created in newBasePresenter, and receives the
 * presenter's data through the SearchCallback overrides further down.
 */
class DramaSearchActivity: BasePresenterActivity2<SearchPresenter>(), SearchCallback {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Every view below is looked up lazily on first access, so none may be touched before the
     * content view from layoutResID has been set; otherwise findViewById returns null into a
     * non-null property.
     */
    private val backV: View by lazy {
        findViewById(R.id.back_v)
    }

    private val inputEt: EditText by lazy {
        findViewById(R.id.input_et)
    }

    private val clearSearchKeyV: View by lazy {
        findViewById(R.id.clear_search_key_v)
    }

    private val searchConfirmTv: TextView by lazy {
        findViewById(R.id.search_confirm_tv)
    }

    private val recommendScrollView: ScrollStateScrollView by lazy {
        findViewById(R.id.recommend_scroll_view)
    }

    private val deleteRecordV: View by lazy {
        findViewById(R.id.delete_record_v)
    }

    private val searchRecordEmptyTextTv: TextView by lazy {
        findViewById(R.id.search_record_empty_text_tv)
    }

    private val searchRecordCfl: SearchFlowLayout by lazy {
        findViewById(R.id.search_record_cfl)
    }

    private val guestYouLikeRecyclerView: RecyclerView by lazy {
        findViewById(R.id.guest_you_like_recycler_view)
    }

    private val inputtingRecyclerView: RecyclerView by lazy {
        findViewById(R.id.inputting_recycler_view)
    }

    private val searchResultScrollView: ScrollStateScrollView by lazy {
        findViewById(R.id.search_result_scrollView)
    }

    private val searchResultNumberTv: TextView by lazy {
        findViewById(R.id.search_result_number_tv)
    }

    private val searchResultRecyclerView: RecyclerView by lazy {
        findViewById(R.id.search_result_recycler_view)
    }

    private val allSeeRecyclerView: RecyclerView by lazy {
        findViewById(R.id.all_see_recycler_view)
    }

    private val noResultTv: TextView by lazy {
        findViewById(R.id.no_result_tv)
    }

    /**
     * Current query, changed only through setSearchKey from the text watcher; every searchDrama
     * call reads this field rather than the input, so it must be updated before those calls.
     */
    private var mSearchKey: String = ""

    // 展示状态：1表示推荐搜索，2 表示正在输入搜索提示，3 表示搜索结果
    private var curShowType: Int = 0

    // 是否忽略用户输入改变
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Made non-cancelable so the back key cannot close it; it is dismissed only by hideLoading,
     * which runs when a search result arrives.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, R.color.color_000000).apply {
            this.setCancelable(false)
        }
    }

    override fun layoutResID() = R.layout.gz_drama_search_activity

    override fun initView() {
        BarUtils.setNavBarColor(this,Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        backV.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 初始化输入框
        initInputEditText()

        // 清除输入框关键字
        clearSearchKeyV.setOnClickListener {
            // Setting empty text already runs the watcher's blank branch, which switches to panel
            // 1; the explicit call then finds the same type and returns at once.
            inputEt.setText("")
            switchShow(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 搜索确认按钮
        searchConfirmTv.setOnClickListener {
            // Empty or whitespace-only input falls back to the hint as the query; a query taken
            // from the hint is searched but not added to the history tags.
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                    // The flag is raised around setText so the watcher still stores the hint in
                    // mSearchKey but skips the suggestion request; setText notifies the watcher
                    // synchronously, so mSearchKey already holds the hint when searchDrama reads
                    // it.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                // Non-blank input was already stored in mSearchKey by the watcher, so the search
                // can use it directly.
                KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                showLoading()
                presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The tag is added on a later main-thread turn, and records are saved only when
                // addTag returns true, passing the full current tag list to the presenter.
                MainThreadPoster.post {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchRecords(searchRecordCfl.getTags())
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 删除搜索记录
        deleteRecordV.setOnClickListener {
            // Clearing hides the tags and delete button, wipes stored records and empties the
            // layout, so a later switchShow(1) also sees zero tags and keeps the empty text.
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecords()
            searchRecordCfl.setTags(emptyList())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 搜索记录点击事件
        searchRecordCfl.setTagClickListener { keyword ->
            KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
            // Same flag pattern as the hint search: the tapped keyword becomes mSearchKey without
            // a suggestion request, then a full search runs with the loading dialog shown.
            isIgnoreInputChange.set(true)
            inputEt.setText(keyword)
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        // 初始化推荐列表
        initRecommendRecyclerView()

        // 初始化输入提示列表
        initInputTipRecyclerView()

        // 初始化搜索结果列表
        initSearchResultRecyclerView()

        // 初始滚动状态监听
        initScrollView()

        // curShowType starts at 0, so this first call passes the equality check in switchShow and
        // really shows panel 1.
        switchShow(1)

        // Their results arrive through the SearchCallback overrides below.
        presenter.loadSearchRecords()
        presenter.loadRecommendedDramas()
    }

    private fun initScrollView() {
        // The scroll views do the real scrolling for the non-scrolling lists inside them, so their
        // stop events are passed on to those lists' adapters.
        recommendScrollView.setScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
            }

        })

        searchResultScrollView.setScrollStateListener(object : ScrollStateScrollView.ScrollStateListener {
            override fun onScrollStart() {
            }

            // The result panel's stop reaches both the result list and the all-see list, the same
            // pair that onResume resumes for panel 3.
            override fun onScrollStop() {
                LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
                (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.onScrollStop()
            }

        })
    }

    private fun initRecommendRecyclerView() {
        // Vertical scrolling is disabled, leaving it to recommendScrollView, whose listener in
        // initScrollView reports stops to this adapter.
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val mAdapter = DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        guestYouLikeRecyclerView.adapter = mAdapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )


        // Built alongside the recommendations, but told of scroll stops by searchResultScrollView
        // and resumed together with panel 3.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val allSeeAdapter = DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        allSeeRecyclerView.adapter = allSeeAdapter
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    private fun initSearchResultRecyclerView() {
        // As with the other fixed lists, scrolling is left to searchResultScrollView;
        // searchDramaResultCallback sets the height to fit the rows.
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val mAdapter = DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // needSpannableString is set on exactly the two adapters whose mSearchKey setSearchKey
            // keeps in sync, the result and suggestion lists.
            needSpannableString = true
        }
        searchResultRecyclerView.adapter = mAdapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    private fun initInputTipRecyclerView() {
        // Unlike the other lists this one scrolls itself, so its stops are detected by its own
        // scroll listener below.
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this@DramaSearchActivity)
        val mAdapter = DramaSearchAdapter().apply {
            recyclerView = inputtingRecyclerView
            adapterModuleName = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            needSpannableString = true
        }
        inputtingRecyclerView.adapter = mAdapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenUtils.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (recyclerView.adapter as? DramaSearchAdapter)?.apply {
                    // The last state is kept on the adapter so onScrollStop fires once per move
                    // into idle: dragging, then settling, then idle gives one call, while a
                    // repeated idle report gives none.
                    val lastState = recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        onScrollStop()
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    private fun initInputEditText() {
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // Blank text returns to panel 1 before anything else and leaves mSearchKey at its
                // previous value.
                if (s.isBlank()) {
                    switchShow(1)
                    return
                } else {
                    setSearchKey(s.toString())
                }

                // The key is stored before this check, so programmatic setText under the flag
                // still updates mSearchKey while skipping the tracker stop and the tip request.
                if (isIgnoreInputChange.get()) {
                    return
                }

                LogUtils.log(TAG,StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s)

                if (!TextUtils.isEmpty(s)) {
                    DramaEventTracker.trackStop()
                    // The reply arrives in searchDramaTipCallback, which fills the suggestion list
                    // and switches to panel 2.
                    presenter.fetchSearchTips(s.toString())
                } else {
                    (inputtingRecyclerView.adapter  as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        switchShow(1)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Only the adapters of the panel on screen are resumed; a value outside 1 to 3 resumes
        // none.
        when(curShowType) {
            1 -> {
                (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
            2 -> {
                (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
            3 -> {
                (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
                (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
        }
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun newBasePresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    private fun setSearchKey(searchKey: String) {
        // Writes only on a change and pushes the key to the suggestion and result adapters; the
        // recommendation and all-see adapters never receive it.
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    override fun searchRecordListCallback(list: List<String>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list)
        // An empty list shows the empty text but leaves any tags already in the layout in place.
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(list)
        }
    }
    override fun guestYouLikeDramaListCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun allSeeDramaListCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun searchDramaTipCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        // The data is set first and the switch to panel 2 is posted to run on a later main-thread
        // turn.
        inputtingRecyclerView.post {
            switchShow(2)
        }
    }

    override fun searchDramaResultCallback(list: List<DramaProgress>) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size)
        hideLoading()
        // The count label is the list size between two fixed strings, and it is set even when the
        // list is empty.
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            // The list cannot scroll itself, so its height is fixed to rows times gz_dp_101; for
            // example 4 results give 4 times that dimension in pixels. An empty result keeps the
            // old height and data but hides the list.
            searchResultRecyclerView.layoutParams.height = list.size * DimenUtils.getDimenPx(R.dimen.gz_dp_101)
            searchResultRecyclerView.requestLayout()
        }
        // Posted so the switch to panel 3 runs after the queued layout request.
        searchResultRecyclerView.post {
            switchShow(3)
        }

    }

    /**
     * @param showType 1推荐搜索，2正在输入搜索提示，3搜索结果
     */
    private fun switchShow(showType: Int) {
        // Repeating the current type returns at once, so visibility and the history empty state
        // refresh only on a real change; values other than 1 to 3 change nothing.
        if (curShowType == showType) {
            return
        }

        when(showType) {
            1 -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // Panel 1 picks the history view from the tag count; for example, zero tags after
                // deleting records shows the empty text and hides the delete button.
                if (searchRecordCfl.getTags().size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = 1
            }
            2 -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = 2
            }
            3 -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = 3
            }
        }
    }

    private fun showLoading() {
        // Any exception from show is caught and dropped, so a failure leaves the screen without
        // the dialog instead of ending the activity.
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        // Exceptions from dismiss are dropped the same way as in showLoading.
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun showSearchRecordNoDataView(show: Boolean) {
        // true hides the tags and delete button and shows the empty text; false does the reverse.
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    companion object {
        // 1推荐搜索，2正在输入搜索提示，3搜索结果
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        fun startActivity(context: Context) {
            Intent(context, DramaSearchActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity; without it the call throws.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
        }
    }

}
