// Stand-in for the CSJ short-drama SDK's player widget: it plays no video; it walks the episodes and reports each step to its listener.
package com.bytedance.sdk.djx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Drama player that plays no video. An episode ends only when completeEpisode is called, and the
 * fragment shows just a text label of title and episode number, whereas the SDK's widget plays
 * each episode and moves on by itself.
 */
class DJXDramaWidget(val dramaId: Long, val title: String, val total: Int, startIndex: Int, private val listener: Listener) {

    interface Listener {
        fun isNeedBlock(index: Int, params: Map<String, Any>): Boolean
        fun onNeedUnlock(index: Int, params: Map<String, Any>, unlock: () -> Unit)
        fun onStart(params: Map<String, Any>)
        fun onEpisodeChange(index: Int, params: Map<String, Any>)
        fun onFinish(params: Map<String, Any>)
        fun onSeekTo(index: Int, timeMs: Long)
        fun onResume(params: Map<String, Any>)
        fun onPause(params: Map<String, Any>)
    }

    /** Seconds each stand-in episode claims to last. */
    var episodeDurationSec: Int = 60
    var currentIndex: Int = startIndex.coerceIn(1, maxOf(total, 1))
        private set
    var released = false
        private set
    private var started = false

    val fragment: Fragment = WidgetFragment().also { it.widget = this }

    private fun params(index: Int): Map<String, Any> =
        mapOf("drama_id" to dramaId, "index" to index, "total" to total, "duration" to episodeDurationSec)

    /** Starts (or asks to unlock) the given episode. */
    fun play(index: Int) {
        if (released || index < 1 || index > total) return
        if (currentIndex != index) {
            currentIndex = index
            listener.onEpisodeChange(index, params(index))
        }
        if (listener.isNeedBlock(index, params(index))) {
            listener.onNeedUnlock(index, params(index)) { start(index) }
        } else {
            start(index)
        }
    }

    private fun start(index: Int) {
        if (released) return
        currentIndex = index
        started = true
        (fragment as WidgetFragment).showEpisode()
        listener.onStart(params(index))
    }

    /** The current episode ran to its end: go on to the next one, or report the end of the drama. */
    fun completeEpisode() {
        if (released) return
        if (currentIndex >= total) listener.onFinish(params(currentIndex)) else play(currentIndex + 1)
    }

    fun seekTo(index: Int, timeMs: Long) {
        if (released) return
        currentIndex = index.coerceIn(1, maxOf(total, 1))
        listener.onSeekTo(currentIndex, timeMs)
    }

    fun release() {
        released = true
    }

    internal fun onShown() {
        if (!started) play(currentIndex) else listener.onResume(params(currentIndex))
    }

    internal fun onHidden() {
        if (started) listener.onPause(params(currentIndex))
    }

    class WidgetFragment : Fragment() {
        var widget: DJXDramaWidget? = null
        private var label: TextView? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return TextView(inflater.context).also { label = it; showEpisode() }
        }

        fun showEpisode() {
            val w = widget ?: return
            label?.text = "${w.title} ${w.currentIndex}/${w.total}"
        }

        override fun onResume() {
            super.onResume()
            widget?.onShown()
        }

        override fun onPause() {
            super.onPause()
            widget?.onHidden()
        }
    }
}
