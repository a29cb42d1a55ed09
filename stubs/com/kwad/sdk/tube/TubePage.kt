// Stand-in for the Kuaishou content ("tube") SDK's drama page: it plays no video; it walks the episodes and reports each step to its listener.
package com.kwad.sdk.tube

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class TubePage(val dramaId: Long, val total: Int, private val freeEpisodes: Int, private val listener: Listener) {

    class Episode(val index: Int, val total: Int, val id: String, val durationMs: Long, val locked: Boolean)

    interface Listener {
        fun onLoaded(e: Episode)
        fun onShown(e: Episode)
        fun onHidden(e: Episode)
        fun onDestroyed(e: Episode)
        fun onRefresh(e: Episode)
        fun onPause(e: Episode)
        fun onResume(e: Episode)
        fun onCompleted(e: Episode)
        fun canPlay(e: Episode): Boolean
        fun askReward(activity: Activity?, e: Episode, granted: (Boolean, Int) -> Unit)
    }

    /** Milliseconds each stand-in episode claims to last. */
    var episodeDurationMs: Long = 60_000L
    var currentIndex = 1
        private set
    private val unlocked = mutableSetOf<Int>()
    private var playing = false
    private var loaded = false
    private var destroyed = false

    val fragment: Fragment = PageFragment().also { it.page = this }

    private fun episode(i: Int) = Episode(i, total, "$dramaId-$i", episodeDurationMs, i > freeEpisodes && i !in unlocked)

    fun play(index: Int) {
        if (destroyed || index < 1 || index > total) return
        currentIndex = index
        val e = episode(index)
        if (e.locked) {
            playing = false
            listener.askReward(fragment.activity, e) { ok, _ ->
                if (ok) {
                    unlocked += index
                    play(index)
                }
            }
            return
        }
        playing = true
        listener.onRefresh(e)
        listener.onResume(e)
    }

    /** The episode on screen ran to its end. */
    fun completeEpisode() {
        if (destroyed) return
        listener.onCompleted(episode(currentIndex))
        if (currentIndex < total) play(currentIndex + 1)
    }

    fun pause() {
        if (playing) { playing = false; listener.onPause(episode(currentIndex)) }
    }

    fun resume() {
        if (!playing && !destroyed && !episode(currentIndex).locked) { playing = true; listener.onResume(episode(currentIndex)) }
    }

    fun destroy() {
        if (!destroyed) { destroyed = true; listener.onDestroyed(episode(currentIndex)) }
    }

    internal fun onShown() {
        if (!loaded) {
            loaded = true
            listener.onLoaded(episode(currentIndex))
            listener.onShown(episode(currentIndex))
            play(currentIndex)
        } else {
            listener.onShown(episode(currentIndex))
        }
    }

    internal fun onHidden() = listener.onHidden(episode(currentIndex))

    class PageFragment : Fragment() {
        var page: TubePage? = null
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).also { it.text = "${page?.dramaId}" }
        override fun onResume() { super.onResume(); page?.onShown() }
        override fun onPause() { super.onPause(); page?.onHidden() }
    }
}
