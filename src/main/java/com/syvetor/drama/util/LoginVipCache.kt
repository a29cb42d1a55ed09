/*
 * Remembers the first login and VIP answers from DramaDataCenter in two nullable fields, where
 * null means not yet known; later load calls answer from the field at once without a query.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DramaDataCenter

/**
 * 登录和VIP状态缓存工具类，提供带缓存的状态检查。
 * 
 * 避免重复的状态查询。缓存策略：
 * - 登录状态：缓存后复用
 * - VIP状态：缓存后复用
 */
object LoginVipCache {

    /**
     * Both fields are public and writable, so setting one to null makes the next load call query
     * again.
     */
    var cachedLoginState: Boolean? = null
    var cachedVipState: Boolean? = null

    /**
     * 获取登录状态（带缓存）。
     * 
     * 无缓存时向 DramaDataCenter 查询并缓存结果，之后直接返回缓存值。
     *
     * @param callback 状态回调
     */
    fun loadLoginState(callback: (Boolean) -> Unit) {
        cachedLoginState?.let {
            callback(it)
            return
        }
        DramaDataCenter.getInstance().queryLoginState { isLogin ->
            cachedLoginState = isLogin
            callback(isLogin)
        }
    }

    /**
     * 获取VIP状态（带缓存）。
     * 
     * 无缓存时向 DramaDataCenter 查询并缓存结果，之后直接返回缓存值。
     *
     * @param callback 状态回调
     */
    fun loadVipState(callback: (Boolean) -> Unit) {
        cachedVipState?.let {
            callback(it)
            return
        }
        DramaDataCenter.getInstance().queryVipState { isVip ->
            cachedVipState = isVip
            callback(isVip)
        }
    }
}
