/*
 * Receives account info from the account service, stores it as JSON through ConfigStore and then
 * forwards it to the optional callback.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.account.AccountInfo
import com.syvetor.basis.componentprovider.account.AccountInfoCallback
import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2
import unnamed.ConfigStore
import org.json.JSONObject

class UserInfoCallback(private val callback: Callback2<AccountInfo?, Unit>?) :
    AccountInfoCallback {
    override fun onSuccess(info: AccountInfo?) {
        // A null result returns early, so the callback is not invoked at all.
        if (info == null) {
            return
        }
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // fastjson serializes the info to text, and org.json parses that text back into a
            // nested object stored under the second key.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
        }
        ConfigStore.saveConfigValue(jsonObject)
        callback?.invoke(info)
    }

    /**
     * Errors reach neither the store nor the callback.
     */
    override fun onError(msg: String?) {

    }
}
