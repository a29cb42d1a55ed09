package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.Response
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.net.BaseNetModel
import com.syvetor.basis.net.NetworkUtils2
import com.syvetor.basis.net.HttpRequests
import com.syvetor.basis.net.SpecialRequests
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.AppUtils2
import com.syvetor.basis.utils.CryptoUtils
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.UserManager
import com.syvetor.vipgift.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

class DramaRequestModel : BaseNetModel(AppContext.getApplication()) {

    override fun getBaseUrl(): String {
        return StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
    }

    // URLs containing the marker go through SpecialRequests, all others through HttpRequests
    private fun sendRequest(
        url: String,
        body: JSONObject,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            SpecialRequests.send(url, body, listener, errorListener)
        } else {
            HttpRequests.send(url, body, listener, errorListener)
        }
    }

    // Encrypts the payload with the account token and timestamp; yields "" when there is no token or encryption fails
    private fun encryptBody(plainText: String, timestamp: Long): String {
        if (TextUtils.isEmpty(plainText)) return ""

        val accountInfo = ComponentProvider.getInstance().getAccountService().getAccountInfo()
        val trackingKey = accountInfo.token
        if (!TextUtils.isEmpty(trackingKey)) {
            return try {
                CryptoUtils.encrypt(plainText, trackingKey, timestamp.toString())
            } catch (e: Exception) {
                ""
            }
        }
        return ""
    }

    fun submitFlag(
        flag: Boolean,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = NetworkUtils2.buildUrl(
            NetworkUtils2.getBaseHost(AppUtils2.getContext()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUrlPath(),
            AppUtils2.getContext()
        )
        val body = NetworkUtils2.getCommonParams(context)

        var price = 0.0
        try {
            price = UserManager.getInstance().getPrice().toDouble()
        } catch (ignored: Exception) {
        }
        if (price > 0) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), price)
        }
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        val finalizedBody = NetworkUtils2.wrapParams(body, AppUtils2.getContext())
        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
        sendRequest(url, finalizedBody, listener, errorListener)
    }

    fun submitList(
        list: List<String>,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = NetworkUtils2.buildUrl(
            NetworkUtils2.getBaseHost(AppUtils2.getContext()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUrlPath(),
            AppUtils2.getContext()
        )
        val body = NetworkUtils2.getCommonParams(context)
        val jsonArray = JSONArray(list)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonArray)
        val finalizedBody = NetworkUtils2.wrapParams(body, AppUtils2.getContext())
        sendRequest(url, finalizedBody, listener, errorListener)
    }

    fun reportEvent(
        time: Long,
        eventType: Int,
        eventSource: Int,
        eventId: String,
        eventData: String,
        priority: Int,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = NetworkUtils2.buildUrl(
            NetworkUtils2.getBaseHost(AppUtils2.getContext()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUrlPath(),
            AppUtils2.getContext()
        )
        val inner = JSONObject()
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventSource)
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventId)
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventData)
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), priority)

        val body = NetworkUtils2.getCommonParams(context)
        val ts = System.currentTimeMillis()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptBody(inner.toString(), ts))
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val finalizedBody = NetworkUtils2.wrapParams(body, AppUtils2.getContext())
        sendRequest(url, finalizedBody, listener, errorListener)
    }

    fun reportProgress(
        time: Long,
        progress: Int,
        step: Int,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = NetworkUtils2.buildUrl(
            NetworkUtils2.getBaseHost(AppUtils2.getContext()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUrlPath(),
            AppUtils2.getContext()
        )
        val inner = JSONObject()
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), progress)
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), step)

        val body = NetworkUtils2.getCommonParams(context)
        val ts = System.currentTimeMillis()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptBody(inner.toString(), ts))
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val finalizedBody = NetworkUtils2.wrapParams(body, AppUtils2.getContext())
        sendRequest(url, finalizedBody, listener, errorListener)
    }

    fun fetchStatus(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = NetworkUtils2.buildUrl(
            NetworkUtils2.getBaseHost(AppUtils2.getContext()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getUrlPath(),
            AppUtils2.getContext()
        )
        val inner = JSONObject()
        inner.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)

        val body = NetworkUtils2.getCommonParams(context)
        val ts = System.currentTimeMillis()
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptBody(inner.toString(), ts))
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ts)
        val finalizedBody = NetworkUtils2.wrapParams(body, AppUtils2.getContext())
        sendRequest(url, finalizedBody, listener, errorListener)
    }

    fun fetchSummary(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = NetworkUtils2.buildUrl(
            NetworkUtils2.getBaseHost(AppUtils2.getContext()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            AppUtils2.getContext()
        )
        val body = NetworkUtils2.getCommonParams(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val finalizedBody = NetworkUtils2.wrapParams(body, AppUtils2.getContext())
        sendRequest(url, finalizedBody, listener, errorListener)
    }

    fun reportAction(
        type: Int,
        subtype: Int,
        params: Int,
        extra: String?,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val url = NetworkUtils2.buildUrl(
            NetworkUtils2.getBaseHost(AppUtils2.getContext()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            AppUtils2.getContext()
        )
        val body = NetworkUtils2.getCommonParams(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), subtype)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        if (!TextUtils.isEmpty(extra)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
        }
        val finalizedBody = NetworkUtils2.wrapParams(body, AppUtils2.getContext())
        sendRequest(url, finalizedBody, listener, errorListener)
    }

    companion object Companion {
        val instance: DramaRequestModel by lazy { DramaRequestModel() }
    }
}
