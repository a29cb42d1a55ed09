package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.model.UserInfoDetail

/** The balance header of the player page: flies rewards into itself and refreshes what it shows. */
interface BalanceAnimationHost {
    /** Flies the reward from the dialog's icons (start/end locations) into the header, then counts it up. */
    fun dispatchLayout(targetParentView: ViewGroup, startLocation: IntArray?, endLocation: IntArray?, detail: UserInfoDetail)

    fun refresh() {}

    fun release() {}
}
