package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.util.TextStyleUtils
import com.syvetor.vipgift.StringDecoder

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    private var tvLevel: TextView?=null
    private var tvTargetLevel: TextView?=null
    private var tvTargetQian: TextView?=null
    private var tvDesc: TextView?=null
    private var tvISee: TextView?=null
    private var ivClose: View?=null

    /**
     * Stored by the setters and copied into runnable by the matching button click; each receives
     * gotoWithdrawPage.
     */
    private var closeRunnable: ((Boolean)->Unit)? = null
    private var iSeeRunnable: ((Boolean)->Unit)? = null

    /**
     * True only when the fetched level has reached the first condition's targetNum.
     */
    private var gotoWithdrawPage: Boolean = false
    // Callback chosen by the button that closed the dialog; invoked on dismiss
    private var runnable: ((Boolean) -> Unit)? = null

    private var withdrawInfo: DramaUserInfo.WithdrawInfo?=null

    override fun init() {
        // The back key and outside touches do not dismiss, so the two buttons are the dialog's own
        // way to close it.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyleUtils.applyGradient(tvLevel, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        ivClose = findViewById(R.id.iv_close)

        ivClose?.setOnClickListener {
            // Must be assigned before dismiss(), because callDismiss reads runnable.
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }
    override fun onStart() {
        super.onStart()
        // Reset before the asynchronous fetch so a re-shown dialog does not reuse the last result.
        gotoWithdrawPage = false
        DramaDataCenter.getInstance().fetchTimeAndLevel { time, level ->
            tvLevel?.setText(level.toString())
        }
        // With no withdrawInfo the target, description and button text stay unchanged.
        withdrawInfo?.let {
            tvTargetQian?.text = it.amount.toString()
            DramaDataCenter.getInstance().fetchTimeAndLevel { _,level ->
                it.withdrawConditions?.let { conditions ->
                    if (!conditions.isEmpty()) {
                        val condition = conditions[0]
                        tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + condition.targetNum
                        // For example, targetNum 10 and level 7 shows a gap of 3 and leaves the
                        // flag false, while level 12 sets it true.
                        if (level >= condition.targetNum) {
                            tvDesc?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +it.amount+""
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            gotoWithdrawPage = false
                            tvDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (condition.targetNum-level) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.amount+"")
                        }
                    }
                }
            }
        }
    }

    override fun callDismiss() {
        // The callback runs before the base dismissal, with the flag as it stands at that moment.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    fun setCloseRunnable(runnable: ((Boolean) -> Unit)?) {
        closeRunnable = runnable
    }

    fun getCloseRunnable(): ((Boolean) -> Unit)? {
        return closeRunnable
    }

    fun getISeeRunnable(): ((Boolean) -> Unit)? {
        return iSeeRunnable
    }

    fun setISeeRunnable(runnable: ((Boolean) -> Unit)?) {
        iSeeRunnable = runnable
    }

    /**
     * Only read in onStart, so a call made while the dialog is showing takes effect on its next
     * start.
     */
    fun refreshWithdrawInfo(it: DramaUserInfo.WithdrawInfo) {
        withdrawInfo = it
    }
}
