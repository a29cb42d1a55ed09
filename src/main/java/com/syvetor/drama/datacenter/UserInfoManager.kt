/*
 * Offers a lazily created singleton that gets account info either from a stored JSON copy or from
 * the account service. loadUserInfo checks the context and then logs in. It requests user info
 * with the login result and, on success, calls fetchUserInfo in remote mode. fetchUserInfo in
 * local mode reads the stored copy first and asks the service only when nothing is stored.
 * Failures mostly surface as toasts.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.componentprovider.account.AccountInfo
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.ToastUtils2
import com.syvetor.vipgift.StringDecoder
import unnamed.AdResult
import unnamed.Callback2
import unnamed.Callback3 as LoginCallback
import unnamed.ConfigStore
import org.json.JSONObject

class UserInfoManager {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MODE_LOCAL = 1
        const val MODE_REMOTE = 2
        private const val TEN_MINUTES_MS = 10 * 60 * 1000L // 十分钟的毫秒数
        private const val MAX_LONG_VALUE = Long.MAX_VALUE
        private const val MIN_LONG_VALUE = Long.MIN_VALUE
        private const val REQUEST_TIMEOUT_MS = 30000L
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses share one instance.
         */
        val instance by lazy { UserInfoManager() }
    }

    fun loadUserInfo(callback: Callback2<AccountInfo?, Unit>?){
        // When the context is unavailable, only a toast is shown and the callback is never called.
        if (!AppContext.isAvailable(AppContext.getContext())){
            ToastUtils2.showToast(AppContext.getContext(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        ComponentProvider.getInstance().accountService.login(AppContext.getContext(),object :LoginCallback{
            override fun onResult(result: AdResult?) {
                // A null login result only toasts; unlike onError and onComplete, it does not call
                // back with null.
                if (result == null) {
                    ToastUtils2.showToast(AppContext.getContext(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }

                ComponentProvider.getInstance().accountService.requestUserInfo(result,
                    {
                        // Passing false skips the stored copy and forces a service request.
                        fetchUserInfo(false,callback)
                    },
                    {
                        // A failed user-info request only toasts and leaves the callback uncalled.
                        ToastUtils2.showToast(AppContext.getContext(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    })
            }

            override fun onError(msg: String?) {
                ToastUtils2.showToast(AppContext.getContext(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback?.invoke(null)
            }

            override fun onComplete() {
                ToastUtils2.showToast(AppContext.getContext(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // onComplete also reports null to the callback.
                callback?.invoke(null)
            }
        })
    }

    fun fetchUserInfo(isLocal:Boolean,callback: Callback2<AccountInfo?, Unit>?){
        if (isLocal){
            val jsonObject = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            val jsonStr = ConfigStore.getConfigValue(jsonObject)
            if (!TextUtils.isEmpty(jsonStr)){
                // When stored JSON exists, it is parsed with fastjson and the service is not
                // contacted.
                val userInfo = JSON.parseObject(jsonStr,AccountInfo::class.java)
                callback?.invoke(userInfo)
                return
            }
        }
        // The service response goes through UserInfoCallback, which stores it before forwarding
        // it.
        ComponentProvider.getInstance().accountService.requestAccountInfo(UserInfoCallback(callback),isLocal)
    }
}
