/*
 * Hosts the main screen: a row of tabs above a ViewPager2 of tab fragments, plus overlays for the
 * new-user tip, its unlock-success tip, an inner-purchase fragment and a fading mask over the tab
 * row. The presenter drives it through the MainView callbacks: showTabPage builds the tab row and
 * pager and then starts the new-user guide check, whose result arrives at showNewUserTip. Whenever
 * the visible page settles (resume, a later page switch, a dismissed tip),
 * pageChangeForFloatWindow reports the current tab fragment's class name to the shared
 * WindowHolder window. EventBus events switch tabs by text and show or hide the mask, and back
 * presses go to the overlays in a fixed order before the current tab.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.home.HomeView
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.WindowHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import unnamed.MainThreadPoster
import unnamed.StatusBarUtil2
import unnamed.DramaMainEvent
import unnamed.TextItem
import unnamed.TrackingHelper

class DramaMainFragment : BasePresenterFragment<MainPresenter>(), MainView {
    /**
     * The lookup runs once on first access and its result, including null, is kept, so the first
     * access must come after the fragment's view exists.
     */
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.view_pager)
    }
    private val weatherTabContainer: RecyclerView? by lazy {
        view?.findViewById(R.id.weather_tab_container)
    }

    private var tabAdapter: MainTabAdapter? = null
    private var newUserTipView: NewUserTipView? = null
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var innerBuyFragment: DramaInnerBuyFragment? = null
    /**
     * Set once showNewUserTip has run; until then onResume does not report the page to the float
     * window.
     */
    private var checkTipShowFinish = false
    /**
     * Index of the page last selected in the pager; used to find the current tab fragment for
     * float-window reports, back presses and mask checks.
     */
    private var selectedPosition = 0
    private val tabContainerMask: View? by lazy {
        view?.findViewById(R.id.tab_container_mask)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroy, so events, including the sticky TextItem,
        // reach the fragment from view creation until destruction.
        EventBus.getDefault().register(this)
        StatusBarUtil2.setLightStatusBarOn(activity)
        // Swiping is off, so pages change only through tab clicks and mainTransitEvent.
        viewPager?.isUserInputEnabled = false

        //遮罩显示时拦截点击
        tabContainerMask?.setOnClickListener {

        }

        presenter.observeTabConfig()
        activity?.let { fragmentActivity ->
            presenter.showAdDialog(fragmentActivity)
            WindowHolder.window.rememberFirstActivity(fragmentActivity)
            WindowHolder.window.onActivityShown(fragmentActivity)
        }

    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    override fun newBasePresenter(): MainPresenter {
        var mainPresenter = MainPresenter()
        // The view is attached before the presenter is returned, so presenter callbacks reach this
        // fragment from the start.
        mainPresenter.view = this
        return mainPresenter;
    }

    override fun onResume() {
        super.onResume()
        //新人提示检查已完成且新人提示框未显示
        if (checkTipShowFinish && newUserTipView == null) {
            LogUtils.a(
                com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
            )
            pageChangeForFloatWindow()
        }
    }

    override fun onDestroy() {
        // Unregistering first keeps EventBus from delivering events into a fragment that is being
        // torn down.
        EventBus.getDefault().unregister(this)
        WindowHolder.window.release()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showTabPage(mainTabs: List<MainTab>) {
        weatherTabContainer?.let {
            // The span count equals the tab count, so every tab sits in a single row;
            // GridLayoutManager rejects a span below 1, so mainTabs must not be empty.
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)
            tabAdapter = MainTabAdapter()
            tabAdapter?.setOnItemClickListener { adapter, view, position ->
                viewPager?.setCurrentItem(position, false)
                TrackingHelper.trackByType(position)
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.let {
            // Keeps every tab page alive at once; ViewPager2 accepts only positive limits here (or
            // its default constant).
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The first onPageSelected fires when the adapter is set, before any user choice;
                // this flag skips the float-window report for that call only.
                private var viewpageInitFinish = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    // Stored after refreshTabUI so the tab row is updated before the index used by
                    // other callers changes.
                    selectedPosition = position

                    if (viewpageInitFinish) {
                        LogUtils.a(
                            com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                            com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
                        )
                        pageChangeForFloatWindow()
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
        // Runs after the pager is set up, so tip overlays that look up the tab fragments can find
        // them.
        presenter.checkNewUserGuide()
    }

    private fun pageChangeForFloatWindow() {
        activity?.let { fragmentActivity ->
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            )?.let {
                WindowHolder.window.onPageStart(fragmentActivity, it.javaClass.simpleName)
            }
        }
    }

    override fun goToInnerBuyPage(isNewUser: Boolean) {
        // Captured now so the close callback removes the fragment from the same manager it was
        // added to.
        val manager = parentFragmentManager
        val from = if (isNewUser) com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
        else com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
        val innerBuyFragment = ARouter.getInstance()
            .build(com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()))
            .withString(com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()), from)
            .navigation() as DramaInnerBuyFragment
        // Kept in the field so onBackPressed can route to the purchase page while it is shown.
        this@DramaMainFragment.innerBuyFragment = innerBuyFragment
        innerBuyFragment.mInnerBuyCallback = object : DramaInnerBuyFragment.FragmentCloseListener {
            override fun onFragmentClosed(fragment: Fragment, isClosed: Boolean) {
                // When the page reports it was not closed, the presenter is asked to observe the
                // new-user tip again; in both cases the fragment is removed and the field cleared.
                if (!isClosed) presenter.observeNewUserTip()
                manager.beginTransaction()
                    .remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                this@DramaMainFragment.innerBuyFragment = null
            }
        }
        // Added to the container with its lifecycle capped at RESUMED; commitAllowingStateLoss
        // lets the commit go through even after the host state has been saved.
        manager
            .beginTransaction()
            .add(R.id.fra_container, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Marks only the tab at position as selected and refreshes just the rows whose state flipped,
     * e.g. moving from 0 to 2 notifies rows 0 and 2 and leaves row 1 alone.
     */
    private fun refreshTabUI(mainTabs: List<MainTab>, position: Int) {
        mainTabs.forEachIndexed { index, mainTab ->
            val before = mainTab.isSelected
            mainTab.isSelected = index == position
            if (before != mainTab.isSelected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * With show set, the tip view is built on a main-thread post and adds itself through
     * onAttached; without it the current page is reported at once.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                val context = context
                if (context != null) {
                    MainThreadPoster.post {
                        newUserTipView = NewUserTipView(context)
                        newUserTipView?.listener = object : NewUserTipView.TipListener {
                            override fun onAttached(v: View) {
                                val layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                (view as? ViewGroup)?.addView(v, layoutParams)
                            }

                            override fun onSkip() {
                                showNewUserUnLockSuccessTip()
                            }

                            // Whatever the new visibility, the tip view is hidden, removed from
                            // the root and the field cleared; only the hidden case also reports
                            // the current page.
                            override fun onVisibilityChanged(v: View, isVisible: Boolean) {
                                v.visibility = View.GONE
                                if (!isVisible) {
                                    LogUtils.a(
                                        com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                                        com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
                                    )
                                    pageChangeForFloatWindow()
                                }
                                (view as? ViewGroup)?.removeView(v)
                                newUserTipView = null
                            }
                        }
                    }
                }
            }
        } else {
            LogUtils.a(
                com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()),
                com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
            )
            pageChangeForFloatWindow()
        }
        // Set on both branches, before the posted tip view exists.
        checkTipShowFinish = true
    }


    /**
     * Builds the unlock-success overlay on a main-thread post and adds it full size to the
     * fragment's root view; it removes itself when onUnlock fires.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            val context = context
            if (context != null) {
                MainThreadPoster.post {
                    this@DramaMainFragment.newUserTipUnlockSuccessView =
                        NewUserTipUnlockSuccessView(context)
                    viewPager?.let {
                        val fragment: Fragment =
                            (it.adapter as TabNewsFragmentFragmentStateAdapter)
                                .getFragment(0)
                        // Only when the first tab is a HomeView with a positive top does the
                        // overlay's animation get moved to that offset; otherwise the view keeps
                        // its own margin.
                        if (fragment is HomeView) {
                            val top = fragment.getDramaDataTop()
                            if (top > 0) this@DramaMainFragment.newUserTipUnlockSuccessView
                                ?.updateAnimatorTopMargin(top)
                        }
                    }
                    newUserTipUnlockSuccessView?.listener = object :
                        NewUserTipUnlockSuccessView.UnlockListener {
                        override fun onUnlock(v: View) {
                            v.visibility = View.GONE
                            (view as? ViewGroup)?.removeView(v)
                            // Clearing the field ends onBackPressed's routing to this overlay.
                            this@DramaMainFragment.newUserTipUnlockSuccessView = null
                        }
                    }
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, layoutParams)
                }
            }
        }

    }

    /**
     * Fades the mask in linearly over duration milliseconds and sets the navigation bar to the
     * black colour resource; a null or empty maskColor keeps the current background.
     */
    private fun showTabMask(maskColor: String?, duration: Long) {
        tabContainerMask?.let {
            if (!maskColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(maskColor))
            }
            it.visibility = View.VISIBLE
            activity?.let { fragmentActivity ->
                BarUtils.setNavBarColor(
                    fragmentActivity,
                    ContextCompat.getColor(it.context, R.color.color_000000)
                )
            }
            val viewPropertyAnimator = it.animate()
            viewPropertyAnimator.cancel()
            viewPropertyAnimator.alpha(1f)
            // A ViewPropertyAnimator keeps its listener between animations, so the hide listener
            // is removed here to stop the end of this fade-in from setting the mask to GONE.
            viewPropertyAnimator.setListener(null)
            viewPropertyAnimator.duration = duration
            viewPropertyAnimator.interpolator = LinearInterpolator()
            viewPropertyAnimator.start()
        }
    }

    /**
     * Mirror of showTabMask: fades to transparent with deceleration, sets the navigation bar to
     * the white colour resource, and hides the mask once the fade ends.
     */
    private fun hideTabMask(maskColor: String?, duration: Long) {
        tabContainerMask?.let {
            if (!maskColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(maskColor))
            }
            activity?.let { fragmentActivity ->
                BarUtils.setNavBarColor(
                    fragmentActivity,
                    ContextCompat.getColor(it.context, R.color.color_ffffff)
                )
            }

            // Cancelling first stops any running fade so the new alpha target starts from the
            // current value.
            val viewPropertyAnimator = it.animate()
            viewPropertyAnimator.cancel()
            viewPropertyAnimator.alpha(0f)
            viewPropertyAnimator.setListener(
                getHideTabMaskAnimationListener(
                    onEnd = {
                        it.visibility = View.GONE
                    }
                )
            )
            viewPropertyAnimator.duration = duration
            viewPropertyAnimator.interpolator = DecelerateInterpolator()
            viewPropertyAnimator.start()
        }
    }

    private fun getShowTabMaskAnimationListener(onEnd: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = ShowTabMaskListener(onEnd)
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * The listener is created on the first call and reused afterwards, so only the first onEnd
     * lambda is ever kept.
     */
    private fun getHideTabMaskAnimationListener(onEnd: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = HideTabMaskListener(onEnd)
        }
        return hideTabMaskAnimationListener!!
    }

    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        val tabs: List<MainTab>
    ) : FragmentStateAdapter(fragment) {

        /**
         * Hands back the fragment instance stored in the tab, the same object getFragment returns,
         * so callers can reach the live page by index.
         */
        override fun createFragment(position: Int): Fragment {
            //创建fragment
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }
    }

    /**
     * Back is offered in order to the float window, the attached purchase page, the new-user tip,
     * the unlock-success tip, then the current tab; the first that takes it ends the search,
     * returning true.
     */
    override fun onBackPressed(): Boolean {
        if (WindowHolder.window.handleBack()) return true
        // A purchase fragment that is already being removed is skipped so back falls through to
        // the next handler.
        if (innerBuyFragment?.isAdded == true && !innerBuyFragment?.isRemoving!!) {
            innerBuyFragment?.onBackPressed()
            return true
        }
        newUserTipView?.let {
            it.notifyVisibility(false)
            return true
        }
        newUserTipUnlockSuccessView?.let {
            it.notifyListener()
            return true
        }
        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
            ?.let {
                if (it is LayoutBaseFragment) {
                    if (it.onBackPressed()) return true
                }
            }
        return super.onBackPressed()
    }

    /**
     * 移动到对应为
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun mainTransitEvent(event: TextItem) {
        // Checks the three strings in order and the first match wins, moving to page 0, 1 or 2
        // without animation; text matching none leaves the page unchanged.
        val text = event.text
        if (text.contains(com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (text.contains(com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (text.contains(com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: DramaMainEvent) {
        // A hide request is always applied; a show request may be dropped depending on the page
        // URL and the current tab.
        if (event.show) {
            val fragment =
                (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                    selectedPosition
                )
            // A null URL falls back to a fixed string, so the checks below always compare a
            // non-null value.
            val payUrl = event.url ?: com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
            // Lower-cased with Locale.ROOT so the substring tests do not change with the device
            // language; with no current fragment the empty name fails both tests.
            val fragmentClsLowerName = if (fragment != null) {
                fragment.javaClass.simpleName
            } else {
                ""
            }.lowercase(Locale.ROOT)
            //当前页面与该地址对应的页面不一致时不显示遮罩
            if (payUrl == DramaConstants.categoryUrl && !fragmentClsLowerName.contains(
                    com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
                )) {
                return
            }
            // URLs other than the category and collect URLs skip both checks and always show the
            // mask.
            if (payUrl == DramaConstants.collectUrl && !fragmentClsLowerName.contains(
                    com.syvetor.vipgift.b.a(byteArrayOf(), byteArrayOf())
                )) {
                return
            }
            showTabMask(event.maskColor, event.duration)
        } else {
            hideTabMask(event.maskColor, event.duration)
        }
    }
}
