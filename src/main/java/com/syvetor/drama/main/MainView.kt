package com.syvetor.drama.main

/**
 * 主页相关界面交互接口
 */
interface MainView {
    /**
     * 展示底部tab页
     */
    fun showTabPage(mainTabs: List<MainTab>)

    /**
     * 显示新用户提示
     */
    fun showNewUserTip(show: Boolean)

    /**
     * 跳转站内购买页面
     */
    fun goToInnerBuyPage(isNewUser: Boolean)

    /**
     * 显示新人解锁成功提示
     */
    fun showNewUserUnLockSuccessTip()
}
