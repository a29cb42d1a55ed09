/*
 * Hosts a QuanWebView that loads a fixed search page, or a saved debug URL in debug builds. The
 * page callback pushes a list of rectangles into disableTouchAreas and an overlay flag into
 * overlayVisible. Each ACTION_DOWN checks the raw screen point against those rectangles and stores
 * the outcome in touchAllowed. That stored outcome then decides the down event and every later
 * event of the gesture, until the next down. Events that fall outside every rectangle are reported
 * as not handled, so the parent may offer them to other views.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.basis.utils.AppUtils2
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.utils.NumberUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.debug.DebugMenu
import com.syvetor.vipgift.StringDecoder
import com.syvetor.web.view.QuanWebView
import unnamed.ResultCallback2

/**
 * Web view that only passes on touches starting inside the areas reported by the page.
 */
class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Starts false, so nothing passes until a down event lands inside a reported area; the value
     * carries over to the moves and the up event of the same gesture.
     */
    private var touchAllowed: Boolean = false
    private var webView: QuanWebView? = null
    /**
     * Null until the page reports areas; while it is null, checkTouchArea leaves touchAllowed
     * unchanged.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    /**
     * Written by the page callback; nothing in this class reads it.
     */
    var overlayVisible = false

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        findViewById<QuanWebView>(R.id.quan_web_view).also {
            webView = it
            it.enablePullToRefresh(false)
            it.setCallbacks(
                null,
                object : WebViewCallback {

                    override fun onDisableTouchAreasChanged(list: List<DisableTouchAreaBean>) {
                        // Replaces the whole list, so later down events are tested only against
                        // the new areas.
                        this@DramaOverallWebView.disableTouchAreas = list
                    }

                    override fun onOverlayVisibleChanged(flag: Boolean) {
                        this@DramaOverallWebView.overlayVisible = flag
                    }

                })
            it.setJavaScriptEnabled(false)
            it.setProgressEnabled(false)
            // Loading runs once during construction; reload repeats it only after the inner view
            // reports that it is initialized.
            loadUrl(it)
        }
    }

    fun reload() {
        webView?.let {
            if (it.isInitialized()) {
                loadUrl(it)
            }
        }
    }

    fun getWebView(): WebView? {
        // Returns null when the inner view was not found during init.
        return webView?.getWebView()
    }

    fun setWebCallback(resultCallback2: ResultCallback2<Boolean>) {
        webView?.setResultCallback(resultCallback2)
    }

    private fun loadUrl(webView: QuanWebView?) {
        // The debug override wins only when the saved value is not empty; otherwise control falls
        // through to the fixed search URL.
        if (AppUtils2.isDebugMode()) {
            val url = DebugMenu.getSavedValue() // debug builds may override the URL
            if (url.isNotEmpty()) {
                webView?.loadUrl(url, true)
                return
            }
        }
        webView?.loadUrl(DramaConstants.searchUrl, true)
    }

    // Touches are passed on only when they start inside one of the reported areas
    private fun checkTouchArea(x: Float, y: Float) {
        disableTouchAreas?.let {
            // Reset before the loop, so an empty list, or a point inside no rectangle, blocks the
            // gesture.
            touchAllowed = false
            for (item in it) {
                // Each area is an x,y origin plus w,h, e.g. x=10, w=100, y=20, h=50 spans 10 to
                // 110 across and 20 to 70 down.
                val areaLeft: Float = NumberUtils.toFloat(item.x)
                val areaRight: Float = areaLeft + NumberUtils.toFloat(item.w)
                val areaTop: Float = NumberUtils.toFloat(item.y)
                val areaBottom: Float = areaTop + NumberUtils.toFloat(item.h)
                LogUtils.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaLeft +"-"+ areaRight +StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaTop +"-"+ areaBottom)
                // The strict comparisons leave out the edges: in that example, a point at x=10 or
                // y=70 counts as outside.
                if (x > areaLeft && x < areaRight && y > areaTop && y < areaBottom) {
                    LogUtils.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaLeft +"-"+ areaRight +StringDecoder.decode(byteArrayOf(), byteArrayOf()) + areaTop +"-"+ areaBottom)
                    touchAllowed = true
                    // The first match is enough, and the areas after it are neither checked nor
                    // logged.
                    break
                }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Raw coordinates are relative to the screen rather than to this view, and they are
        // compared with the page's numbers as they are.
        val rawX = event.rawX
        val rawY = event.rawY
        // Only a down event recomputes the decision; other events reuse the stored one.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            checkTouchArea(rawX, rawY)
        }
        if (touchAllowed) {
            return super.dispatchTouchEvent(event)
        }
        // A blocked event is reported as not handled.
        return false
    }
}
