/*
 * Shows a dialog that can't be cancelled and has two buttons; each click stores the matching
 * caller-set action, dismisses the dialog and reports the click to Sensors Data. callDismiss then
 * runs the stored action, so callers set openRunnable or closeRunnable before a click.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DramaOverDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    // Action chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        // With back and outside taps disabled, only the two buttons close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener { view ->
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * The action runs after the base dismissal; with no button clicked, runnable is null and
     * nothing runs.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

}
