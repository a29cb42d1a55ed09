/*
 * Supplies the ViewGroup with id fl_use_movie_ticket_lotteryAndLevelWithdraw_user from the play
 * activity, looking it up again each time it is invoked.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R
import unnamed.NoArgSupplier

internal class FlUseMovieTicketLotteryAndLevelWithdrawUserLookup(
    private val activity: DramaPlayActivity,
) : NoArgSupplier<ViewGroup> {
    override fun invoke(): ViewGroup =
        activity.findViewById(R.id.fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
}
