/*
 * Builds one DJXDramaWidget for a drama and wraps it in DramaWidgetProvider. The wrapper is handed
 * to result before showDramaDetail returns. The widget's callbacks are forwarded to the optional
 * listener, with the DramaInfo added where the listener's methods take it.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import com.bytedance.sdk.djx.DJXDramaWidget
import unnamed.DramaInfo
import unnamed.DramaPlayListener

/** Opens CSJ dramas in a player widget and turns the widget's reports into [DramaPlayListener] calls. */
class DramaService {
    fun showDramaDetail(
        context: Context,
        drama: DramaInfo,
        topMargin: Int,
        bottomMargin: Int,
        extra: Any?,
        listener: DramaPlayListener?,
        result: (DramaWidgetProvider) -> Unit
    ) {
        // A null title is passed as ""; id, total and current are passed through unchanged.
        val widget = DJXDramaWidget(drama.id, drama.title ?: "", drama.total, drama.current,
            object : DJXDramaWidget.Listener {
                // When listener is null, the widget is told false here. onNeedUnlock then does
                // nothing, so the widget's unlock lambda is never run.
                override fun isNeedBlock(index: Int, params: Map<String, Any>) =
                    listener?.canPlayEpisode(drama, index, params) ?: false

                // The listener gets an AdCallback that runs the widget's unlock lambda when it
                // fires. The episode index is not passed on.
                override fun onNeedUnlock(index: Int, params: Map<String, Any>, unlock: () -> Unit) {
                    listener?.onNeedUnlock(drama, DramaPlayListener.AdCallback { unlock() }, params)
                }

                override fun onStart(params: Map<String, Any>) { listener?.onStart(params) }
                override fun onEpisodeChange(index: Int, params: Map<String, Any>) { listener?.onEpisodeChange(drama.total, params) }
                override fun onFinish(params: Map<String, Any>) { listener?.onFinish(params) }
                override fun onSeekTo(index: Int, timeMs: Long) { listener?.onSeekTo(index, timeMs) }
                override fun onResume(params: Map<String, Any>) { listener?.onResume(params) }
                override fun onPause(params: Map<String, Any>) { listener?.onPause(params) }
            })
        result(DramaWidgetProvider(widget))
    }
}
