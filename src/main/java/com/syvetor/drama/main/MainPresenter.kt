/*
 * Drives the main screen: it queries DramaDataCenter, decides which tab set, new-user tip,
 * inner-buy jump or ad prompt applies, and pushes the result to the attached MainView. Results
 * arrive through nested callbacks and reach the screen only via the nullable view field, so
 * anything arriving after onDestroy clears it is dropped. checkNewUserGuide falls back to
 * observeNewUserTip, which runs the lottery/level query again on its own.
 */
package com.syvetor.drama.main

import android.app.Activity
import android.graphics.Color
import com.syvetor.basis.componentprovider.syh.bean.AdRequest
import com.syvetor.basis.utils.UserManager
import com.syvetor.drama.R
import com.syvetor.drama.cache.AdTipController
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.util.LoginVipCache
import com.syvetor.drama.util.UserConfig
import com.syvetor.vipgift.StringDecoder
import unnamed.Presenter
import unnamed.PrefsStore

/**
 * 主页相关逻辑控制器类
 */
class MainPresenter : Presenter {

    /**
     * Set by the owning screen; while it is null, the data-center queries still run but nothing is
     * shown.
     */
    var view: MainView? = null

    //初始tab数据源
    fun observeTabConfig() {
        //查询抽奖和等级是否提现了
        DramaDataCenter.instance.checkLotteryAndLevelWithdraw { _, mode ->
            //查询首页类型
            DramaDataCenter.instance.fetchCount { type ->
                view?.let {
                    // Tabs are added in display order (home, welfare, mine), so the list always
                    // holds three entries and only the first starts selected.
                    val tabs: MutableList<MainTab> = mutableListOf()
                    // mode picks the home fragment family and type the variant: mode 2 with type 1
                    // gives DramaHomeFragmentB, any other mode with type 1 gives
                    // DramaHomeFragment, and any other type gives DramaKSHomeFragment in both
                    // branches; e.g. mode 0, type 3 gives DramaKSHomeFragment.
                    if (mode == 2) {
                        if (type == 1) {
                            MainTab(DramaHomeFragmentB()).apply {//首页
                                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                isSelected = true
                                // Color.parseColor throws IllegalArgumentException on a string it
                                // cannot parse, which would stop the whole tab list from being
                                // built.
                                selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }.also {
                                it.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                                it.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
                                tabs.add(it)
                            }
                        } else {
                            MainTab(DramaKSHomeFragment()).apply {//首页
                                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                isSelected = true
                                selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }.also {
                                it.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                                it.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
                                tabs.add(it)
                            }
                        }
                    } else {
                        if (type == 1) {
                            MainTab(DramaHomeFragment()).apply {//首页
                                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                isSelected = true
                                selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }.also {
                                it.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                                it.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
                                tabs.add(it)
                            }
                        } else {
                            MainTab(DramaKSHomeFragment()).apply {//首页
                                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                isSelected = true
                                selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }.also {
                                it.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                                it.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
                                tabs.add(it)
                            }
                        }
                    }
                    // Welfare and mine keep isSelected false, so the adapter first draws them with
                    // their unselected colors and icons.
                    MainTab(DramaFuliFragment()).apply {//福利
                        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }.also {
                        it.selectedIcon = R.drawable.drama_main_tab_icon_tixian_selected
                        it.unselectedIcon = R.drawable.drama_main_tab_icon_tixian_unselected
                        tabs.add(it)
                    }
                    MainTab(DramaMineFragment()).apply {//我的
                        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }.also {
                        it.selectedIcon = R.drawable.drama_main_tab_icon_mine_selected
                        it.unselectedIcon = R.drawable.drama_main_tab_icon_mine_unselected
                        tabs.add(it)
                    }
                    // Here it is the view captured by let, so the list goes to the view the
                    // callback started with even if the field changes meanwhile.
                    it.showTabPage(tabs)
                }
            }
        }
    }

    //是否显示新用户提示
    fun observeNewUserTip() {
        //查询抽奖和等级是否提现了
        DramaDataCenter.instance.checkLotteryAndLevelWithdraw { _, mode ->
            if (mode == 2) {
                // Mode 2 hides the tip without reading the login cache; other modes show it only
                // when LoginVipCache reports true.
                view?.showNewUserTip(false)
            } else {
                LoginVipCache.loadLoginState {
                    if (it) {
                        view?.showNewUserTip(true)
                    } else {
                        view?.showNewUserTip(false)
                    }
                }
            }
        }
    }

    //显示广告弹窗
    fun showAdDialog(activity: Activity) {
        // Only logged-in users get the ad flow; the controller gets the activity as context and a
        // fixed scene, then release() is called on it right away.
        if (UserManager.getInstance().isLoggedIn()) {
            AdTipController(AdRequest().apply {
                context = activity
                scene = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }).release()
        }
    }

    //新人引导
    fun checkNewUserGuide() {
        // No summary data, or a call on the same natural day, leads to the new-user tip; otherwise
        // a balance refresh returning false can open the inner-buy page, and true does nothing.
        DramaDataCenter.instance.checkSummaryLoaded {
            if (it) {//有数据
                //本地存储是否同一自然天
                if (!PrefsStore.isToday()) {
                    DramaDataCenter.instance.refreshBalanceNow { b ->
                        if (!b) {
                            // VIP users jump only when the cached flag is true; non-VIP users
                            // always jump and the flag is passed on as isNewUser, e.g. non-VIP
                            // with cache false calls goToInnerBuyPage(false), while VIP with cache
                            // false makes no call.
                            LoginVipCache.loadLoginState { cache ->
                                if (UserConfig.instance.isVip()) {//是VIP
                                    if (cache) {
                                        view?.goToInnerBuyPage(cache)
                                    }
                                } else {
                                    view?.goToInnerBuyPage(cache)
                                }
                            }
                        }
                    }
                } else {
                    observeNewUserTip()
                }
            } else {
                observeNewUserTip()
            }
        }
    }

    /**
     * Nothing to start or stop; callbacks already in flight are not cancelled here.
     */
    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {
        // Clearing the view turns later callbacks into no-ops through view?. and stops the
        // presenter holding on to a finished screen.
        view = null
    }
}
