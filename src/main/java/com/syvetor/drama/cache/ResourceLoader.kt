/*
 * Wraps an AdTipController built around a cache-enabled AdRequest for a single key. A successful
 * load passes this loader to onReady. A failed load schedules load() again on the main looper
 * after retryDelayMs (60 000 ms), and this repeats until a load succeeds.
 */
package com.syvetor.drama.cache

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.AdEventListener
import com.syvetor.basis.componentprovider.syh.bean.AdInfo2
import com.syvetor.basis.componentprovider.syh.bean.AdRequest
import com.syvetor.basis.utils.AppContext

/**
 * 资源加载器
 */
class ResourceLoader(var key: String, var onReady: (ResourceLoader) -> Unit) {
    companion object {
        private const val retryDelayMs = 60000L
    }

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Assigned once in init. The request takes key's value at that point, so reassigning key later
     * does not change the request.
     */
    private var loader: AdTipController

    init {
        val adRequest = AdRequest()
        val context: Context = AppContext.getContext()
        adRequest.setContext(context)
        adRequest.setKey(key)
        adRequest.setCacheEnabled(true)
        adRequest.setListener(object : AdEventListener() {
            override fun onLoadSuccess() {
                super.onLoadSuccess()
                onReady(this@ResourceLoader)
            }

            override fun onLoadFailed(msg: String?) {
                super.onLoadFailed(msg)
                // 加载失败后延迟重试
                handler.postDelayed({ load() }, retryDelayMs)
            }
        })
        loader = AdTipController(adRequest)
    }
    fun getLoadInfo(): AdInfo2 {
        return loader.getAdInfo()
    }

    fun load() {
        loader.showAd()
    }

    fun loadInto(activity: Activity) {
        loader.show(activity)
        loader.showAd()
    }
    private var listener: AdEventListener? = null

}
