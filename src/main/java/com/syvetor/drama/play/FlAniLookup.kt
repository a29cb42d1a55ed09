/*
 * Supplies the FrameLayout with id fl_drama_play_ani from the play activity, looking it up again
 * on each call.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R
import unnamed.NoArgSupplier

internal class FlAniLookup(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<FrameLayout> {
    override fun invoke(): FrameLayout =
        activity.findViewById(R.id.fl_drama_play_ani)
}
