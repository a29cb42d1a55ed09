/*
 * Shows a non-cancellable success dialog whose content pops in from zero scale while the go button
 * keeps pulsing. onStart sets the added amount, scales the root through 0, 1.2 and 1 around the
 * centre of the rectangle given to xy, and starts the button animation; onStop cancels both
 * animator sets. Close shrinks the root to zero before dismissing and calling closeRunnable, while
 * go dismisses at once and calls goRunnable. Both pass the red envelope's window rectangle as it
 * was at click time.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.util.ViewRectHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.abs
import unnamed.Callback2

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    private val clRoot by lazy { findViewById<View>(R.id.cl_root) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val ivGo by lazy { findViewById<View>(R.id.iv_go) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    /**
     * Shown unchanged in tvBalanceNum on each start, so it must be set before show().
     */
    var addBalance: String? = null
    var goRunnable: Callback2<IntArray?, Unit>? = null
    var closeRunnable: Callback2<IntArray?, Unit>? = null
    /**
     * Rectangle from xy(), read as left, top, width and height; it is only used to place the scale
     * pivot of the root.
     */
    private var bounds: IntArray? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            ivRedPocket?.let { ivRedPocketPosition = ViewRectHelper.getWindowRect(it) }
            // The dismissal and closeRunnable wait for onAnimationEnd, and the listener is cleared
            // there so later animate() calls on the same view do not dismiss again.
            clRoot?.animate()?.setDuration(300)?.scaleX(0.0F)?.scaleY(0.0F)?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismissNoAnimation()
                    clRoot?.animate()?.setListener(null)
                    closeRunnable?.invoke(ivRedPocketPosition)
                }
            })?.start()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener { view ->
            ivRedPocket?.let { ivRedPocketPosition = ViewRectHelper.getWindowRect(it) }
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onStart() {
        super.onStart()

        addBalance?.let { tvBalanceNum?.text = it}

        clRoot?.let { root ->
            root.scaleX = 0f
            root.scaleY = 0f
            bounds?.let {
                // For bounds [100, 400, 200, -80] the pivot becomes (200, 440): half the absolute
                // width and height added to the origin.
                root.pivotX = it[0] + abs(it[2].toFloat()) / 2.0f
                root.pivotY = it[1] + abs(it[3].toFloat()) / 2.0f
            }
            // Cancelling the previous set keeps a repeated onStart from running two animators on
            // the same view.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                val a1 = ValueAnimator.ofFloat(0F, 1.2F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        clRoot?.scaleX = value
                        clRoot?.scaleY = value
                    }
                }

                playTogether(a1)
                start()
            }
        }

        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            val a1 = ValueAnimator.ofFloat(0F, 1.2F, 1F).apply {
                interpolator = LinearInterpolator()
                duration = 300
                addUpdateListener {
                    val value = it.animatedValue as Float
                    ivGo?.scaleX = value
                    ivGo?.scaleY = value
                }
            }

            // Played together with a1 rather than after it, so the endless 880 ms pulse starts at
            // once and both animators write the button's scale during the first 300 ms.
            val a2 = ValueAnimator.ofFloat(1F, 1.2F, 1F).apply {
                interpolator = LinearInterpolator()
                duration = 880
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val value = it.animatedValue as Float
                    ivGo?.scaleX = value
                    ivGo?.scaleY = value
                }
            }

            playTogether(a1,a2)
            start()
        }
    }

    /**
     * Stops the endless pulse as well as the pop-in; without this the animator keeps running after
     * the dialog is gone.
     */
    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    fun xy(bounds: IntArray) {
        this.bounds = bounds
    }

    /**
     * Returning null turns off the base dialog's entrance and exit animations, leaving the scale
     * animators here as the only motion.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    /**
     * Window rectangle of the red envelope, refreshed on each button click and passed to whichever
     * callback fires.
     */
    private var ivRedPocketPosition: IntArray? = null
}
