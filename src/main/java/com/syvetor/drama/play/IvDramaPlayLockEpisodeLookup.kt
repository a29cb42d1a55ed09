/*
 * Supplies the view with id iv_drama_play_lock_episode from the play activity as a plain View,
 * looking it up again on each call.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R
import unnamed.NoArgSupplier

internal class IvDramaPlayLockEpisodeLookup(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<View> {
    override fun invoke(): View =
        activity.findViewById(R.id.iv_drama_play_lock_episode)
}
