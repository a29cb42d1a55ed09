/*
 * Creates a fresh SuccessMovieTicketDramaDialog1 for the held activity on every invoke, so
 * instances are never reused.
 */
package com.syvetor.drama.play

import unnamed.NoArgSupplier

class SuccessMovieTicketDialog1Factory(
    private val activity: DramaPlayActivity
) : NoArgSupplier<SuccessMovieTicketDramaDialog1> {

    override fun invoke(): SuccessMovieTicketDramaDialog1 {
        return SuccessMovieTicketDramaDialog1(activity)
    }
}
