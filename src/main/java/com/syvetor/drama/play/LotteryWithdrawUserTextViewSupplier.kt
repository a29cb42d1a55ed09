/*
 * Supplies a TextView looked up by resource id in the held DramaPlayActivity; the lookup runs
 * again on every invoke call.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R
import unnamed.NoArgSupplier

class LotteryWithdrawUserTextViewSupplier(
    private val activity: DramaPlayActivity
) : NoArgSupplier<TextView> {

    override fun invoke(): TextView {
        return activity.findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }
}
