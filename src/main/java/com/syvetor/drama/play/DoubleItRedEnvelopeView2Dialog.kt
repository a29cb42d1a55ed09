/*
 * Shows a dialog that cannot be cancelled, with a spinning image, a balance line and two buttons.
 * The init override creates the rotation animator and the click listeners. onStart fills the texts
 * from addBalance and starts the rotation, and onStop cancels it. The bottom button dismisses and
 * then runs watchVideoRunnable, the close icon dismisses and then runs closeRunnable, and both
 * report the click to Sensors Analytics. Callers set the public fields before the dialog is shown.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.NoArgSupplier

class DoubleItRedEnvelopeView2Dialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Each lookup is cached after the first findViewById; an id missing from the layout stays
     * null, and updates to it are skipped.
     */
    private val ivRedPackLazy: View? by lazy { findViewById(R.id.iv_red_pack_ani) }
    private val ivRedPocketLazy: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNumLazy: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottomLazy: TextView? by lazy { findViewById(R.id.tv_red_envelope_bottom) }

    private val ivRedPack
        get() = ivRedPackLazy
    private val ivRedPocket
        get() = ivRedPocketLazy
    private val tvBalanceNum
        get() = tvBalanceNumLazy
    private val tvRedEnvelopeBottom
        get() = tvRedEnvelopeBottomLazy

    private var animator: ValueAnimator? = null

    var watchVideoRunnable: NoArgSupplier<Unit>? = null
    var closeRunnable: NoArgSupplier<Unit>? = null
    var addBalance: String? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            // One full turn every 10 s, repeating until onStop cancels it.
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            addUpdateListener expand@{
                // For example, fraction 0.5 sets the rotation to 180 degrees.
                ivRedPack?.rotation = it.animatedFraction * 360
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback starts its work
            // with the dialog already closing.
            dismiss()
            watchVideoRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun onStart() {
        super.onStart()
        // The texts change only when addBalance is set; otherwise the layout defaults stay. For
        // example, "1.5" shows "+1.5".
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.text = "+$it"
        }

        // Runs on every onStart, so the rotation restarts from zero each time the dialog is shown
        // again after onStop cancelled it.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
