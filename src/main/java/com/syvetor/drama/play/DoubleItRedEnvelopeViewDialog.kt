/*
 * Shows a popup that cannot be cancelled. Its envelope icon spins while the dialog is visible, and
 * it has three buttons. Each button dismisses the dialog, runs the callback the caller supplied,
 * then reports the click to Sensors Data. Callers set progressRedpackBean and the callbacks before
 * showing it. onStart reads the bean to fill the amount labels and starts the spin, and onStop
 * cancels it.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.model.RedpackInfo
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.ViewRectHelper
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DoubleItRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    var closeRunnable: Function0<Unit>? = null
    var giveUpRunnable: Function1<IntArray?,Unit>? = null
    var watchVideoRunnable: Function0<Unit>? = null
    /**
     * Read only in onStart, so it must be assigned before the dialog starts for the labels to
     * reflect it.
     */
    var progressRedpackBean: RedpackInfo? = null
    private var animator: ValueAnimator? = null
    private val ivRedPack by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView>(R.id.tv_red_envelope_bottom)
    }
    private val tvGiveUup by lazy {
        findViewById<TextView>(R.id.give_up)
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog;
    }

    override fun init() {
        super.init();
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // One full turn every 10 seconds. Rotation is set from animatedFraction, so each repeat
        // starts again at 0 degrees rather than adding up across cycles.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE  // 设置无限循环
            duration = 10000  // 动画时长 10 秒
            addUpdateListener { animation ->
                val fraction = animation.animatedFraction
                ivRedPack?.rotation = fraction * 360f
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            // Runs after dismiss(), so whatever the callback opens follows this dialog's
            // dismissal.
            watchVideoRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tvGiveUup?.setOnClickListener {
            // The pocket view's window rectangle is taken before dismiss, while the view is still
            // laid out. It is null when the view is not in the layout.
            var globalPoint = ivRedPocket?.let { pocket -> ViewRectHelper.getWindowRect(pocket) }
            dismiss()
            giveUpRunnable?.invoke(globalPoint)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let { it ->
            if (it.detail.amounts?.isNotEmpty() == true) {
                // Only the last entry of detail.amounts is shown. For amounts ending in 1.2, the
                // balance label shows a plus sign before the formatted 1.2. When amounts is null
                // or empty, both labels keep their layout text.
                var lastAmount = it.detail.amounts!!.get(it.detail.amounts!!.size-1).toDouble()
                val lastAmountStr = NumberUtils.formatNumber(lastAmount)
                tvBalanceNum?.text = "+${lastAmountStr}"
                tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lastAmountStr}"
            }
            // Set from the bean's own amount whether or not detail.amounts has entries.
            tvRedEnvelopeBottom?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${NumberUtils.formatNumber(it.amount)}"
        }
        // start() restarts the animator, so the spin begins again from 0 each time the dialog
        // starts after being stopped.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
