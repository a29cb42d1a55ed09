/*
 * Abstract dialog with the shared animation style on a navigation-bar dialog base. It holds a
 * nullable movie-ticket balance bean and optional close and go callbacks, each taking two nullable
 * int arrays.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.model.UserInfoDetail

abstract class SuccessMovieTicketDramaDialog(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var movieTicketBalanceBean: UserInfoDetail? = null
    /**
     * Null until set, so any call needs a safe call such as ?.invoke.
     */
    var closeRunnable: ((IntArray?, IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?, IntArray?) -> Unit)? = null
}
