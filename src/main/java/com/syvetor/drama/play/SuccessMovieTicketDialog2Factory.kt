/*
 * Creates a fresh SuccessMovieTicketDramaDialog2 for the held activity on every invoke, so
 * instances are never reused.
 */
package com.syvetor.drama.play

import unnamed.NoArgSupplier

class SuccessMovieTicketDialog2Factory(
    private val activity: DramaPlayActivity
) : NoArgSupplier<SuccessMovieTicketDramaDialog2> {

    override fun invoke(): SuccessMovieTicketDramaDialog2 {
        return SuccessMovieTicketDramaDialog2(activity)
    }
}
