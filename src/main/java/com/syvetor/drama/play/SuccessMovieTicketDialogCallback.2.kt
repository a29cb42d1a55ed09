package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.Callback2

class SuccessMovieTicketDialogCallback(
    private val activity: DramaPlayActivity,
    private val callBack: Callback2<SuccessMovieTicketDramaDialog, Unit>,
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(flag: Boolean, style: Int) {
        if (activity.successMovieTicketDramaDialog == null) {
            if (flag && style == 2) {
                activity.successMovieTicketDramaDialog =
                    activity.successMovieTicketDramaDialog2 as SuccessMovieTicketDramaDialog
                return
            } else {
                activity.successMovieTicketDramaDialog =
                    activity.successMovieTicketDramaDialog1 as SuccessMovieTicketDramaDialog
            }
        }
        callBack.invoke(activity.successMovieTicketDramaDialog!!)
    }
}
