package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXDramaWidget
import unnamed.DrawWidgetCallback

/**
 * The CSJ draw (vertical video) feed in a DJX widget: the caller gets the widget's fragment, the callback
 * hears when the feed starts playing and when it ends. The feed is free: nothing is locked.
 */
class DrawWidgetService {
    fun loadDrawWidget(
        context: Context?,
        hideClose: Boolean,
        channelType: Int,
        callback: DrawWidgetCallback,
        result: (Fragment, DramaWidgetProvider) -> Unit
    ) {
        val widget = DJXDramaWidget(0, "", 1, 1, object : DJXDramaWidget.Listener {
            override fun isNeedBlock(index: Int, params: Map<String, Any>) = false
            override fun onNeedUnlock(index: Int, params: Map<String, Any>, unlock: () -> Unit) = unlock()
            override fun onStart(params: Map<String, Any>) = callback.onShow(params)
            override fun onEpisodeChange(index: Int, params: Map<String, Any>) {}
            override fun onFinish(params: Map<String, Any>) = callback.onClose(params)
            override fun onSeekTo(index: Int, timeMs: Long) {}
            override fun onResume(params: Map<String, Any>) {}
            override fun onPause(params: Map<String, Any>) {}
        })
        result(widget.fragment, DramaWidgetProvider(widget))
    }
}
