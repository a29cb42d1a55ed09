package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.vipgift.StringDecoder

class DramaOverlayWindow : DramaWindowListener {

    private var windowManager: WindowManager? = null

    private val layoutParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams().apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            height = WindowManager.LayoutParams.MATCH_PARENT
            width = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            windowAnimations = android.R.style.Animation_Toast
            flags = (
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
    private var attached = false
    private var activity: Activity? = null
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var webView: DramaOverallWebView? = null

    override fun shouldSkip(activity: Activity): Boolean {
        return false
    }

    override fun attach(activity: Activity) {

        try {
            this.activity = activity
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({ attachToWindowToken() }, 100)

        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun attachToWindowToken() {
        val windowToken = this.activity?.window?.decorView?.windowToken
        if (windowToken != null) {
            this.windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            layoutParams.token = windowToken
            addWebView()
        } else {
            //wait for a moment
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({ attachToWindowToken() }, 100)
        }
    }

    private fun addWebView() {
        try {
            if (attached) {
                return
            }
            attached = true
            windowManager?.addView(webView, layoutParams)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onMessage(content: String) {
    }

    override fun onEvent(activity: Activity, action: String) {
    }

    override fun onActivityStop(activity: Activity) {
    }

    override fun hide() {
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun onRelease() {
    }

    override fun onActivityStart(activity: Activity) {
    }
}
