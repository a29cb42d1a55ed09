/*
 * Loads drama lists, balance, user mode and level through DramaDataCenter's primary config and
 * passes each result to the attached DramaHomeView. It also drives account binding: bindAccount,
 * then loadAccount, then refreshAccountInfo. refreshAccountInfo reads a cached AccountInfo from
 * ConfigStore or fetches and caches a fresh one. updateBindInfo reports the bound icon once, until
 * the account shows as unbound again, and the bindShown flag tracks this.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.componentprovider.account.AccountInfo
import com.syvetor.basis.componentprovider.account.AccountListener
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.ToastUtils2
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.vipgift.StringDecoder
import org.json.JSONObject
import unnamed.AdResult
import unnamed.Callback3
import unnamed.ConfigStore
import unnamed.Presenter

class AccountPresenter : Presenter {
    var view: DramaHomeView? = null
    /**
     * Set once a bound account's icon has been sent to the view. While set, it blocks
     * checkBindInfo and repeat icon callbacks.
     */
    private var bindShown = false

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        // Later async results then reach no view, because every callback uses a safe call.
        view = null
    }

    fun loadHistoryDramas() {
        DramaDataCenter.getPrimaryConfig().fetchTags { view?.dramaListHistoryCallback(it) }
    }

    fun loadAllDramas(){
        DramaDataCenter.getPrimaryConfig().loadDramaList { view?.allDramaListByHeatTypeCallback(it)}
    }

    fun loadBalance() {
        DramaDataCenter.getPrimaryConfig().loadDetail { view?.balanceInfoCallback(it) }
    }

    fun loadUserMode() {
        DramaDataCenter.getPrimaryConfig().fetchName { view?.userModeCallback(it) }
    }

    fun loadUserLevel() {
        DramaDataCenter.getPrimaryConfig().fetchName {
            // The level is fetched only when isWithdrawTagged accepts the fetched name; otherwise
            // the view gets no level callback.
            if (DramaDataCenter.getPrimaryConfig().isWithdrawTagged(it)) {
                DramaDataCenter.getPrimaryConfig().fetchTimeAndLevel { _, i ->
                    view?.userLevelCallback(
                        i
                    )
                }
            }
        }
    }

    fun checkBindInfo() {
        // Skips the whole bind flow while a bound account is already shown.
        if (bindShown) return
        val context = AppContext.getApplication()
        // With no network the flow ends after a toast, and the account service is never called.
        if (!AppContext.isNetworkAvailable(context)) {
            ToastUtils2.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentProvider.AdComponent.getAccountProvider().getAccountService().bindAccount(
            context,
            object : Callback3 {
                override fun onResult(se: AdResult?) {
                    // A null result shows a toast instead of loading the account.
                    if (se == null) {
                        ToastUtils2.show(
                            context,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        fetchAccountInfo(context, se)
                    }
                }

                override fun onError(s: String?) {
                    ToastUtils2.show(
                        context, StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                }

                override fun onComplete() {
                    ToastUtils2.show(
                        context, StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                }

            }
        )
    }

    private fun fetchAccountInfo(context: Context, se: AdResult) {
        ComponentProvider.AdComponent.getAccountProvider().getAccountService().loadAccount(
            se, Response.Listener<JSONObject>
            { refreshAccountInfo(false) }, Response.ErrorListener
            { e: VolleyError ->
                ToastUtils2.show(
                    context,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        )
    }

    fun refreshAccountInfo(extra: Boolean) {
        // With extra true the cached copy is tried first. An empty cache, or a parse that gives
        // null, falls through to the service call.
        if (extra) {
            val configDiff: JSONObject = JSONObject()
            configDiff.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = ConfigStore.getConfigValue(configDiff)
            if (!TextUtils.isEmpty(cached)) {
                val info = JSON.parseObject(cached, AccountInfo::class.java)
                if (info != null) {
                    updateBindInfo(info)
                    return
                }
            }
        }
        ComponentProvider.AdComponent.getAccountProvider().getAccountService().loadAccountInfo(
            object : AccountListener {
                override fun onAccountInfo(me: AccountInfo?) {
                    // A null account changes neither the cache nor the view.
                    if (me == null) return
                    val config: JSONObject = JSONObject()
                    config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val data = JSONObject(JSON.toJSONString(me))
                    config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    // Saved before the view update, so a later refreshAccountInfo(true) can return
                    // this copy without a service call.
                    ConfigStore.saveConfigValue(config)
                    updateBindInfo(me)
                }

                // Errors are ignored, leaving the cache, bindShown and the view as they were.
                override fun onError(e: String?) {

                }
            },
            extra
        )
    }

    private fun updateBindInfo(me: AccountInfo) {
        val wechat = me.bindAccount
        // An absent or empty bound account clears bindShown and sends an empty icon. The next
        // bound result is then reported again.
        if (wechat == null || wechat.isEmpty()) {
            if (bindShown) bindShown = false
            view?.userBindInfoCallback("")
            return
        }
        if (!bindShown) {
            bindShown = true
            val avatarUrl: String? = me.avatarUrl
            // Example: an avatarUrl of "" or null gives defaultAvatarUrl, and "a.png" is used as
            // is.
            val iconUrl = if (avatarUrl == null || avatarUrl.isEmpty()) me.defaultAvatarUrl else avatarUrl
            view?.userBindInfoCallback(iconUrl)
        }


    }

}
