/*
 * Reacts to a boolean drama-over result by setting up and showing one of two activity dialogs.
 * When the result is true, the ending dialog's close action posts an EpisodeIndex(1) event on the
 * default EventBus, and its open action routes through ARouter and then finishes the activity.
 * When it is false, a SuccessMovieTicketDramaDialog is requested from the activity, but only if
 * the bean holds a nonzero ticket count. That dialog's buttons run the balance view between the
 * start and end coordinates they receive, and then either post the episode event or navigate away
 * after a delay.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.Callback2
import unnamed.MainThreadPoster

class OverSuccessCallback
    (
    private val activity: DramaPlayActivity,
    private val bean: UserInfoDetail,
) :
    Callback2<Boolean, Unit> {
    override fun invoke(isDramaOver: Boolean) {
        if (isDramaOver) {
            // Both handlers are assigned before show(), so they are already attached when the
            // dialog appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(EpisodeIndex(1))
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(),
                            byteArrayOf())).navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // A ticket count of zero returns here without marking the bean or showing any dialog.
            if (bean.currMovieTicket == 0) {
                return
            }
            // This flag is set on the shared bean before the same bean is passed to the dialog and
            // to the balance view.
            bean.newUser = true
            activity.successMovieTicketDramaDialog(object : Callback2<SuccessMovieTicketDramaDialog, Unit> {
                override fun invoke(dialog: SuccessMovieTicketDramaDialog) {

                    dialog.movieTicketBalanceBean = bean
                    dialog.closeRunnable = object: BiCallback<IntArray?, IntArray?, Unit> {
                        override fun invoke(start: IntArray?, end: IntArray?) {
                            EventBus.getDefault().post(EpisodeIndex(1))
                            // The cast throws ClassCastException if flAni is not a ViewGroup, and
                            // start and end go through as nullable values exactly as the dialog
                            // passes them.
                            activity.dramaBalanceView.dispatchLayout(activity.flAni as ViewGroup, start, end, bean)
                        }

                    }
                    dialog.goRunnable = object: BiCallback<IntArray?, IntArray?, Unit> {
                        override fun invoke(start: IntArray?, end: IntArray?) {

                            activity.dramaBalanceView.dispatchLayout(activity.flAni as ViewGroup, start, end, bean)

                            // Navigation and finish() run 1000 ms later on the main thread, after
                            // dispatchLayout has already been started with the same coordinates.
                            MainThreadPoster.postDelayed(object: Runnable {
                                override fun run() {
                                    ARouter.getInstance()
                                        .build(StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()))
                                        .withString(StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()),
                                            StringDecoder.decode(byteArrayOf(),
                                                byteArrayOf())).navigation()
                                    activity.finish()
                                }

                            }, 1000)

                        }
                    }
                    dialog.show()
                }

            })
        }
    }
}
