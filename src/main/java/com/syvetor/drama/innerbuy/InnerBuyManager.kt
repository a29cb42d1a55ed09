/*
 * Wraps in-app purchase: the goods list comes from DramaDataCenter's summary records, and payment
 * goes through the inner-buy service from ComponentProvider. One lazily created instance is
 * shared; it keeps no state and reports outcomes only through the callbacks passed in, each
 * reduced to a String.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.vipgift.StringDecoder
import org.json.JSONObject
import unnamed.ResultCallback2

/**
 * 站内购买管理器
 */
class InnerBuyManager private constructor() {

    companion object {
        //站内购买管理器
        val instance: InnerBuyManager by lazy { InnerBuyManager() }
    }

    //加载商品列表
    fun loadDramaList(callback: ResultCallback2<MutableList<DramaUserInfo.MemberInfo.MemberGoods>>) {
        // Hands the fetched records straight to the caller, with no filtering here.
        DramaDataCenter.instance.fetchSummaryRecords {
            callback.onResult(it)
        }
    }

    //根据商品id找出商品对象
    private fun findDramaById(
        dramaId: String,
        list: MutableList<DramaUserInfo.MemberInfo.MemberGoods>
    ): DramaUserInfo.MemberInfo.MemberGoods? {
        // Linear scan returning the first goods whose commodityId equals dramaId, so with
        // duplicate ids the earlier entry wins; an empty list or no match gives null.
        list.forEach {
            if (it.commodityId == dramaId) {
                return it
            }
        }
        return null
    }

    //站内支付
    fun payWithInnerBuy(
        activity: Activity,
        id: String,
        @ISyhInnerBuyService.PayMode mode: Int,
        successCallback: ResultCallback2<String>,
        failCallback: ResultCallback2<String>
    ) {
        val drawService = ComponentProvider.instance.innerBuyService
        //创建支付参数
        val payParams = ISyhInnerBuyService.PayParams().apply {
            productId = id
            payMode = 1
        }
        // pay() takes two callbacks, the first for success and the second for failure, and either
        // may receive a null JSONObject.
        drawService.pay(activity, payParams, mode, object : ResultCallback2<JSONObject?>() {
            override fun onResult(data: JSONObject?) {
                // A success with a null payload is routed to failCallback, so successCallback
                // fires only with a non-null response.
                if (null != data) {
                    successCallback.onResult(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    failCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }, object : ResultCallback2<JSONObject?>() {
            // Every failure path ends in failCallback, carrying a field from the error JSON when
            // there is one, otherwise a fixed decoded message.
            override fun onResult(data: JSONObject?) {
                if (null != data) {
                    failCallback.onResult(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    failCallback.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }
}
