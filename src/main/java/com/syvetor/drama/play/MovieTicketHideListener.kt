/*
 * Runs when the movie-ticket bar's animation ends: it detaches itself, schedules the bar to slide
 * out after two seconds, and resumes red-packet scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MovieTicketHideListener(private val dramaPlayActivity: DramaPlayActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The slide-out below reuses this view's animator, which keeps its listener, so without
        // clearing it the slide-out's end would rerun this handler and reschedule itself.
        dramaPlayActivity.flUseMovieTicket.animate().setListener(null)
        dramaPlayActivity.flUseMovieTicket.animate().cancel()
        // getHandler is null while the view is detached, in which case no hide is queued but
        // scanning still resumes.
        if (dramaPlayActivity.flUseMovieTicket.getHandler() != null) {
            val hideRunnable = dramaPlayActivity.flUseMovieTicketHideRunnable
            if (hideRunnable != null) {
                // Removing any pending hide first keeps at most one delayed slide-out queued.
                dramaPlayActivity.flUseMovieTicket.getHandler().removeCallbacks(hideRunnable)
            }
            // 2 秒后将影票栏滑出
            dramaPlayActivity.flUseMovieTicketHideRunnable = Runnable { slideOutMovieTicket(dramaPlayActivity) }
            dramaPlayActivity.flUseMovieTicket.getHandler().postDelayed(dramaPlayActivity.flUseMovieTicketHideRunnable!!, 2000)
        }
        dramaPlayActivity.resumeScanRedPacked()
    }

    private fun slideOutMovieTicket(dramaPlayActivity: DramaPlayActivity) {
        // Moves the bar down by its own height over 300 ms, just clear of its laid-out position.
        dramaPlayActivity.flUseMovieTicket.animate()
            .translationY(dramaPlayActivity.flUseMovieTicket.height.toFloat())
            .setDuration(300)
            .start()
    }
}
