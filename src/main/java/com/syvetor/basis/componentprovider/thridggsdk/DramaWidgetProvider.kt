/*
 * Forwards episode selection, seeking and release to the wrapped widget.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXDramaWidget

/** The app's handle on a CSJ drama player widget. */
class DramaWidgetProvider(val widget: DJXDramaWidget) {
    /**
     * After the widget reports released, this is null, so callers check it before attaching the
     * fragment.
     */
    val fragment: Fragment?
        get() = if (widget.released) null else widget.fragment

    val currentIndex: Int
        get() = widget.currentIndex

    fun selectEpisode(index: Int) = widget.play(index)

    fun seekTo(index: Int, timeMs: Long) = widget.seekTo(index, timeMs)

    fun release() = widget.release()
}
