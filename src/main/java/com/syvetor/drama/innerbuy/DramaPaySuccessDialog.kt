/*
 * Shows a payment-success dialog whose close and confirm buttons only dismiss it. closeRunnable
 * runs from callDismiss and again from the back key, after the base class handling in each case.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DramaPaySuccessDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Null means nothing extra happens when the dialog closes.
     */
    var closeRunnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<View>(R.id.close_iv)?.setOnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<View>(R.id.sure_tv)?.setOnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back press runs closeRunnable here on its own, separately from the callDismiss path.
        closeRunnable?.run()
    }
}
