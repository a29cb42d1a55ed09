/*
 * Shows a non-cancelable result dialog that fills in a converted balance text and picks one of two
 * title styles by whether the user is new. After a detail load, it shows either an experience-only
 * set of views or a balance-and-experience set, depending on the award balance. The go and close
 * buttons each store one of the parent's callbacks before dismissing. On dismissal, the window
 * positions of the visible icons are measured and passed to the stored callback, and then the
 * parent's dismissal runs.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SuccessMovieTicketDramaDialog2(activity: Activity) : SuccessMovieTicketDramaDialog(activity) {

    /**
     * Resolved on first access rather than in init. Both groups are toggled in onStart and read
     * again in callDismiss to decide which icons to measure.
     */
    val gExpBalance by lazy { findViewById<Group>(R.id.g_exp_balance) }
    val gExp by lazy { findViewById<Group>(R.id.g_exp) }
    private var container: ViewGroup? = null

    private var ivTitle: ImageView? = null
    private var ivSuccessOverTitle: ImageView? = null
    internal var ivMoveTickect: ImageView? = null
    internal var ivMoveTickect2: ImageView? = null
    internal var ivRedPocket: ImageView? = null
    internal var tvTickectTitle: TextView? = null
    internal var tvExpNum: TextView? = null
    internal var tvExpUnit: TextView? = null
    internal var tvExpNum2: TextView? = null
    internal var tvExpUnit2: TextView? = null
    internal var tvBalanceNum: TextView? = null
    internal var tvBalanceUnit: TextView? = null
    private var tvBalanceDesc: TextView? = null
    private var ivGo: TextView? = null
    /**
     * Each holds [x, y, width, height] in window coordinates from getTargetViewPosition, or null
     * when the view had no size or its group was not visible at dismissal.
     */
    private var ivMoveTickectLocation: IntArray? = null
    private var ivRedPocketLocation: IntArray? = null
    /**
     * Set only by the go or close button. It stays null if the dialog is dismissed any other way,
     * and then no callback runs. It receives the red pocket position first and the ticket position
     * second.
     */
    private var runnable: ((IntArray?, IntArray?) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun init() {
        super.init()

        // Back presses and outside touches cannot close the dialog, so the two buttons below are
        // the paths that choose a callback before dismissal.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        ivSuccessOverTitle = findViewById(R.id.iv_success_over_title)
        ivTitle = findViewById(R.id.iv_title)
        ivMoveTickect = findViewById(R.id.iv_move_tickect)
        ivMoveTickect2 = findViewById(R.id.iv_move_tickect2)
        ivRedPocket = findViewById(R.id.iv_red_pocket)
        tvExpNum = findViewById(R.id.tv_exp_num)
        tvExpUnit = findViewById(R.id.tv_exp_unit)
        tvExpUnit2 = findViewById(R.id.tv_exp_unit2)
        tvExpNum2 = findViewById(R.id.tv_exp_num2)
        tvBalanceNum = findViewById(R.id.tv_balance_num)
        tvBalanceUnit = findViewById(R.id.tv_balance_unit)
        tvTickectTitle = findViewById(R.id.tv_tickect_title)
        tvBalanceDesc = findViewById(R.id.tv_balance_desc)
        ivGo = findViewById(R.id.iv_go)
        ivGo?.setOnClickListener {
            // The callback is stored before dismiss() so that callDismiss can find it when it
            // runs.
            runnable = goRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ivMoveTickect2?.setImageResource(R.drawable.hh_drama_detail_exp)
        ivRedPocket?.setImageResource(R.drawable.hh_drama_detail_exp)
        ivMoveTickect?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onStart() {
        super.onStart()
        val movieTicketBalanceBean = movieTicketBalanceBean
        if (movieTicketBalanceBean != null) {
            // The shown count is the product truncated by toInt. For example, 250 tickets at a
            // rate of 0.01 gives 2.5, which is shown as 2.
            DramaDataCenter.getInstance().getRate { rate ->
                tvBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${(movieTicketBalanceBean.totalMovieTicket * rate).toInt()}"
            }
            // New users get the narrower 175 by 40 title image and a visible overlay title. Others
            // get a 205 by 40 image, with the overlay kept INVISIBLE. requestLayout makes the
            // changed size take effect.
            if (movieTicketBalanceBean.newUser) {
                ivTitle?.apply {
                    layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtils.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivSuccessOverTitle?.visibility = View.VISIBLE
            } else {
                ivTitle?.apply {
                    layoutParams.width = DimenUtils.getDimenPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtils.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivSuccessOverTitle?.visibility = View.INVISIBLE
            }

            DramaDataCenter.getInstance().loadDetail { balanceInfo ->
                if (movieTicketBalanceBean.awardBalance <= 0) {
                    ivMoveTickect?.visibility = View.INVISIBLE
                    ivRedPocket?.visibility = View.INVISIBLE
                    tvBalanceNum?.visibility = View.INVISIBLE
                    tvBalanceUnit?.visibility = View.INVISIBLE
                    tvTickectTitle?.visibility = View.INVISIBLE
                    gExpBalance?.visibility = View.INVISIBLE
                    tvExpUnit?.visibility = View.INVISIBLE
                    tvExpNum?.visibility = View.INVISIBLE

                    gExp?.visibility = View.VISIBLE
                    ivMoveTickect2?.visibility = View.VISIBLE
                    tvExpNum2?.visibility = View.VISIBLE
                    tvExpUnit2?.visibility = View.VISIBLE
                } else {
                    tvTickectTitle?.visibility = View.INVISIBLE
                    ivMoveTickect2?.visibility = View.INVISIBLE
                    gExp?.visibility = View.INVISIBLE
                    tvExpNum2?.visibility = View.INVISIBLE
                    tvExpUnit2?.visibility = View.INVISIBLE

                    gExpBalance?.visibility = View.VISIBLE
                    ivMoveTickect?.visibility = View.VISIBLE
                    ivRedPocket?.visibility = View.VISIBLE
                    tvBalanceNum?.visibility = View.VISIBLE
                    tvBalanceUnit?.visibility = View.VISIBLE
                    tvExpUnit?.visibility = View.VISIBLE
                    tvExpNum?.visibility = View.VISIBLE
                }
                // These texts are written in both branches, so views hidden now already hold
                // values.
                tvExpNum2?.text = "+${movieTicketBalanceBean.awardExp}"
                tvExpNum?.text = "+${movieTicketBalanceBean.userName}"
                tvExpUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceNum?.text = "+${movieTicketBalanceBean.awardExp}"
                tvBalanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Returns null for a view with zero width or height, such as one not yet laid out. For a 120
     * by 80 view at window point 40, 300, the result is [40, 300, 120, 80].
     */
    private fun getTargetViewPosition(targetView: View): IntArray? {
        val location = IntArray(2)
        if (targetView.width > 0 && targetView.height > 0) {
            targetView.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], targetView.width, targetView.height)
        }
        return null
    }

    override fun callDismiss() {
        // Positions are measured here, before the parent's dismissal runs.
        if (gExpBalance?.visibility == View.VISIBLE) {
            ivMoveTickect?.let {
                ivMoveTickectLocation = getTargetViewPosition(it)
            }
            ivRedPocket?.let {
                ivRedPocketLocation = getTargetViewPosition(it)
            }
        }
        // When the balance group is visible, both blocks run. In that case the ticket position
        // from ivMoveTickect2 replaces the one just taken from ivMoveTickect.
        if (gExpBalance?.visibility == View.VISIBLE || gExp?.visibility == View.VISIBLE) {
            ivMoveTickect2?.let {
                ivMoveTickectLocation = getTargetViewPosition(it)
            }
        }

        // Values from an earlier dismissal are passed again if nothing above replaced them,
        // because the fields are never cleared.
        runnable?.invoke(ivRedPocketLocation, ivMoveTickectLocation)
        super.callDismiss()
    }
}
