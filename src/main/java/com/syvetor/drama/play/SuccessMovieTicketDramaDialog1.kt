/*
 * Shows a non-cancelable reward dialog whose content depends on two inputs: the flag that
 * DramaDataCenter.checkLotteryWithdraw delivers, and whether movieTicketBalanceBean has a positive
 * awardBalance. init binds the views, wires the go and close buttons, and picks icon images and
 * margins from that flag. onStart then loads detail data and switches between four view sets:
 * experience only, experience plus balance, ticket only, and ticket plus balance. Either button
 * stores goRunnable or closeRunnable in runnable before calling dismiss. callDismiss records the
 * window positions of the visible icons, passes them to the stored callback, and only after that
 * hands over to super.callDismiss.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.NumberUtils
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * movieTicketBalanceBean, goRunnable, closeRunnable and callDismiss come from
 * SuccessMovieTicketDramaDialog; this subclass only decides which views show and what is passed
 * back on close.
 */
class SuccessMovieTicketDramaDialog1 : SuccessMovieTicketDramaDialog {

    constructor(activity: Activity) : super(activity)

    /**
     * by lazy keeps the first lookup result, null included, so the first read must come after the
     * layout is in place. This group is the ticket-plus-balance set, shown when the flag is false
     * and awardBalance is above zero.
     */
    internal val gTickectBalance by lazy { findViewById<Group>(R.id.g_tickect_balance) }
    /**
     * Experience-plus-balance set, shown when the flag is true and awardBalance is above zero.
     */
    internal val gExpBalance by lazy { findViewById<Group>(R.id.g_exp_balance) }

    //仅有经验
    internal val gExp by lazy { findViewById<Group>(R.id.g_exp) }

    //仅有电影票
    internal val gTickect by lazy { findViewById<Group>(R.id.g_tickect) }
    private var container: ViewGroup? = null
    private var ivSuccessOverTitle: ImageView? = null
    private var ivTitle: ImageView? = null
    /**
     * Left icon of the two-icon layouts. Its image and top margin are chosen in init from the
     * lottery flag, and callDismiss measures it.
     */
    internal var ivMoveTickect: ImageView? = null
    /**
     * Single icon of the experience-only and ticket-only layouts. callDismiss measures it into
     * ivMoveTickectLocation as well.
     */
    internal var ivMoveTickect2: ImageView? = null
    internal var tvTickectNum: TextView? = null
    internal var tvTickectNum2: TextView? = null
    internal var tvTickectTitle2: TextView? = null
    internal var tvTickectDesc2: TextView? = null
    internal var tvExpNum: TextView? = null
    internal var tvExpUnit: TextView? = null

    internal var tvExpUnit2: TextView? = null
    internal var tvExpNum2: TextView? = null

    /**
     * Second icon of the two-icon layouts. With the flag true it carries the experience image
     * rather than the red pocket image.
     */
    internal var ivRedPocket: ImageView? = null

    internal var tvBalanceNum: TextView? = null
    internal var tvBalanceUnit: TextView? = null
    internal var tvBalanceDesc: TextView? = null
    internal var tvTickectDesc: TextView? = null
    private var ivGo: TextView? = null
    internal var tvTickectTitle: TextView? = null
    /**
     * Callback picked by the last button pressed. It stays null if the dialog is dismissed any
     * other way, in which case callDismiss invokes nothing.
     */
    private var runnable: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * Both arrays are [x, y, width, height] in window coordinates, filled in callDismiss. They
     * stay null while no matching group is visible or the view has no size.
     */
    private var ivMoveTickectLocation: IntArray? = null
    private var ivRedPocketLocation: IntArray? = null
    /**
     * Supplies the layout that the superclass inflates; every findViewById below depends on these
     * ids existing in it.
     */
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    /**
     * super.init runs first so the layout exists before any lookup.
     */
    override fun init() {
        super.init()
        // Back presses and outside taps do not close the dialog, so the two buttons below are the
        // shown ways out, and both set runnable before dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        ivSuccessOverTitle = findViewById(R.id.iv_success_over_title)

        ivTitle = findViewById(R.id.iv_title)
        ivMoveTickect = findViewById(R.id.iv_move_tickect)
        ivMoveTickect2 = findViewById(R.id.iv_move_tickect2)
        ivRedPocket = findViewById(R.id.iv_red_pocket)
        tvTickectNum = findViewById(R.id.tv_tickect_num)
        tvTickectNum2 = findViewById(R.id.tv_tickect_num2)
        tvTickectTitle2 = findViewById(R.id.tv_tickect_title2)
        tvTickectDesc2 = findViewById(R.id.tv_tickect_desc2)
        tvExpNum = findViewById(R.id.tv_exp_num)
        tvExpUnit = findViewById(R.id.tv_exp_unit)

        tvExpUnit2 = findViewById(R.id.tv_exp_unit2)
        tvExpNum2 = findViewById(R.id.tv_exp_num2)

        tvBalanceNum = findViewById(R.id.tv_balance_num)
        tvBalanceUnit = findViewById(R.id.tv_balance_unit)
        tvBalanceDesc = findViewById(R.id.tv_balance_desc)
        tvTickectDesc = findViewById(R.id.tv_tickect_desc)
        tvTickectTitle = findViewById(R.id.tv_tickect_title)
        ivGo = findViewById(R.id.iv_go)
        // The go button selects goRunnable. The assignment must come before dismiss so that
        // callDismiss sees it.
        ivGo?.setOnClickListener { view ->
            runnable = goRunnable
            dismiss()
            // Reports the click to the analytics library after the dialog is told to close.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The close button does the same with closeRunnable.
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // With the flag true, the single icon and ivRedPocket show the experience image,
        // ivMoveTickect shows the red pocket image, and both two-icon views sit at a 100dp top
        // margin. With the flag false, the icons show ticket and red pocket images at 88dp.
        DramaDataCenter.getInstance().checkLotteryWithdraw { exp ->
            if (exp) {
                ivMoveTickect2?.setImageResource(R.drawable.hh_drama_detail_exp)
                ivRedPocket?.setImageResource(R.drawable.hh_drama_detail_exp)

                ivMoveTickect?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (ivMoveTickect?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.dimenToPx(R.dimen.gz_dp_100)
                (ivRedPocket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.dimenToPx(R.dimen.gz_dp_100)
            } else {
                ivMoveTickect2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                ivMoveTickect?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                ivRedPocket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (ivMoveTickect?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.dimenToPx(R.dimen.gz_dp_88)
                (ivRedPocket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.dimenToPx(R.dimen.gz_dp_88)
            }
        }

    }

    /**
     * Runs each time the dialog starts. If movieTicketBalanceBean is null, nothing below changes
     * and the layout keeps its XML state.
     */
    override fun onStart() {
        super.onStart()
        movieTicketBalanceBean?.let { bean ->
            if (bean.newUser) {
                // New users get the 175x40dp title and the visible over-title image. Others get
                // the 205x40dp title, with the over-title hidden but still taking up space.
                ivTitle?.apply {
                    layoutParams.width = DimenUtils.dimenToPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtils.dimenToPx(R.dimen.gz_dp_40)
                    requestLayout()
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                }
                ivGo?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivSuccessOverTitle?.visibility = View.VISIBLE
            } else {
                ivTitle?.apply {
                    layoutParams.width = DimenUtils.dimenToPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtils.dimenToPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                ivGo?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivSuccessOverTitle?.visibility = View.INVISIBLE
            }

            // Visibility waits for two callbacks: loadDetail gives needTaskBalance, then the flag
            // picks the experience branch or the ticket branch.
            DramaDataCenter.getInstance()
                .loadDetail { needTaskBalance ->
                    DramaDataCenter.getInstance().checkLotteryWithdraw { exp ->
                        if (exp) {
                            // A zero or negative awardBalance leaves only the experience-only set.
                            // For example, awardBalance 0.0 shows gExp, ivMoveTickect2 and the
                            // second experience texts.
                            if (bean.awardBalance <= 0.0) {
                                gTickectBalance?.visibility = View.INVISIBLE
                                ivMoveTickect?.visibility = View.INVISIBLE
                                ivRedPocket?.visibility = View.INVISIBLE
                                tvBalanceNum?.visibility = View.INVISIBLE
                                tvBalanceUnit?.visibility = View.INVISIBLE
                                tvTickectTitle?.visibility = View.INVISIBLE
                                tvTickectNum?.visibility = View.INVISIBLE
                                tvBalanceDesc?.visibility = View.INVISIBLE
                                tvTickectDesc?.visibility = View.INVISIBLE
                                gExpBalance?.visibility = View.INVISIBLE
                                tvExpUnit?.visibility = View.INVISIBLE
                                tvExpNum?.visibility = View.INVISIBLE
                                gTickect?.visibility = View.INVISIBLE
                                tvTickectNum2?.visibility = View.INVISIBLE
                                tvTickectTitle2?.visibility = View.INVISIBLE
                                tvTickectDesc2?.visibility = View.INVISIBLE
                                gExp?.visibility = View.VISIBLE
                                ivMoveTickect2?.visibility = View.VISIBLE
                                tvExpNum2?.visibility = View.VISIBLE
                                tvExpUnit2?.visibility = View.VISIBLE
                            } else {
                                // A positive awardBalance, for example 0.5, shows the
                                // experience-plus-balance set: both icons and the balance and
                                // experience texts. All ticket views stay hidden.
                                gTickectBalance?.visibility = View.INVISIBLE

                                tvTickectTitle?.visibility = View.INVISIBLE
                                tvTickectNum?.visibility = View.INVISIBLE
                                tvBalanceDesc?.visibility = View.INVISIBLE
                                tvTickectDesc?.visibility = View.INVISIBLE
                                gTickect?.visibility = View.INVISIBLE
                                ivMoveTickect2?.visibility = View.INVISIBLE
                                tvTickectNum2?.visibility = View.INVISIBLE
                                tvTickectTitle2?.visibility = View.INVISIBLE
                                tvTickectDesc2?.visibility = View.INVISIBLE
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
                            // A plus sign is prefixed to the award, so awardExp 50 shows "+50".
                            tvExpNum2?.text = "+" + bean.awardExp
                            tvExpNum?.text = "+" + bean.userName
                            tvExpUnit?.text = StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            // In the experience branch the balance number also shows awardExp with
                            // a plus sign.
                            tvBalanceNum?.text = "+" + bean.awardExp
                            tvBalanceUnit?.text = StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        } else {
                            // Ticket branch. As in the experience branch, an awardBalance of zero
                            // or less gives the single-reward set (gTickect with the second ticket
                            // texts), and anything above zero gives the ticket-plus-balance set.
                            if (bean.awardBalance <= 0.0) {
                                gTickectBalance?.visibility = View.INVISIBLE
                                ivMoveTickect?.visibility = View.INVISIBLE
                                ivRedPocket?.visibility = View.INVISIBLE
                                tvBalanceNum?.visibility = View.INVISIBLE
                                tvBalanceUnit?.visibility = View.INVISIBLE
                                tvTickectTitle?.visibility = View.INVISIBLE
                                tvTickectNum?.visibility = View.INVISIBLE
                                tvBalanceDesc?.visibility = View.INVISIBLE
                                tvTickectDesc?.visibility = View.INVISIBLE
                                gExpBalance?.visibility = View.INVISIBLE
                                tvExpUnit?.visibility = View.INVISIBLE
                                tvExpNum?.visibility = View.INVISIBLE
                                gExp?.visibility = View.INVISIBLE
                                tvExpNum2?.visibility = View.INVISIBLE
                                tvExpUnit2?.visibility = View.INVISIBLE
                                gTickect?.visibility = View.VISIBLE
                                ivMoveTickect2?.visibility = View.VISIBLE
                                tvTickectNum2?.visibility = View.VISIBLE
                                tvTickectTitle2?.visibility = View.VISIBLE
                                tvTickectDesc2?.visibility = View.VISIBLE
                            } else {
                                // Every view of the other three sets is hidden first, then each
                                // member of gTickectBalance is shown one by one.
                                gTickect?.visibility = View.INVISIBLE
                                ivMoveTickect2?.visibility = View.INVISIBLE
                                tvTickectNum2?.visibility = View.INVISIBLE
                                tvTickectTitle2?.visibility = View.INVISIBLE
                                tvTickectDesc2?.visibility = View.INVISIBLE
                                gExp?.visibility = View.INVISIBLE
                                tvExpNum2?.visibility = View.INVISIBLE
                                tvExpUnit2?.visibility = View.INVISIBLE
                                gExpBalance?.visibility = View.INVISIBLE
                                tvExpUnit?.visibility = View.INVISIBLE
                                tvExpNum?.visibility = View.INVISIBLE
                                gTickectBalance?.visibility = View.VISIBLE
                                ivMoveTickect?.visibility = View.VISIBLE
                                ivRedPocket?.visibility = View.VISIBLE
                                tvBalanceNum?.visibility = View.VISIBLE
                                tvBalanceUnit?.visibility = View.VISIBLE
                                tvTickectTitle?.visibility = View.VISIBLE
                                tvTickectNum?.visibility = View.VISIBLE
                                tvBalanceDesc?.visibility = View.VISIBLE
                                tvTickectDesc?.visibility = View.VISIBLE
                            }
                            // The ticket count gets no sign prefix, so awardMovieTicket 2 shows
                            // "2" in both ticket layouts.
                            tvTickectNum?.text = "" + bean.awardMovieTicket
                            tvTickectNum2?.text = "" + bean.awardMovieTicket
                            tvBalanceNum?.text = "+" + bean.userName
                            tvBalanceUnit?.text = StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            // Compares the withdraw threshold from loadDetail with the bean's
                            // balance. A positive result is placed between two decoded strings;
                            // zero or negative clears the description.
                            val diff =
                                NumberUtils.subtract2(needTaskBalance.withdrawMinMoney, bean.balance)
                            if (diff > 0f) {
                                tvBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    diff +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                tvBalanceDesc?.text = ""
                            }
                        }
                    }
                }
        }

    }

    /**
     * Returns null for a view that has not been laid out (zero width or height). For a view at
     * (40, 300) sized 120x90 it returns [40, 300, 120, 90].
     */
    private fun getTargetViewPosition(targetView: View): IntArray? {
        val targetViewPosition = IntArray(2)
        if (targetView.width > 0 && targetView.height > 0) {
            targetView.getLocationInWindow(targetViewPosition)
            return intArrayOf(
                targetViewPosition[0],
                targetViewPosition[1],
                targetView.width,
                targetView.height
            )
        }
        return null
    }


    /**
     * Positions are taken here, while the views are still on screen, before the callback and the
     * superclass dismissal.
     */
    override fun callDismiss() {
        if (gTickectBalance?.visibility == View.VISIBLE || gExpBalance?.visibility == View.VISIBLE) {
            ivMoveTickect?.let { ivMoveTickectLocation = getTargetViewPosition(it) }
            ivRedPocket?.let { ivRedPocketLocation = getTargetViewPosition(it) }
        }
        // If a single-reward group is visible too, its icon replaces the location stored just
        // above.
        if (gTickect?.visibility == View.VISIBLE || gExp?.visibility == View.VISIBLE) {
            ivMoveTickect2?.let { ivMoveTickectLocation = getTargetViewPosition(it) }
        }
        // The argument order flips with the flag. In the two-icon layouts the first argument is
        // then the view showing the experience or ticket image, and the second the view showing
        // the red pocket image.
        DramaDataCenter.getInstance().checkLotteryWithdraw { exp ->
            if (exp) {
                runnable?.invoke(ivRedPocketLocation, ivMoveTickectLocation)
            } else {
                runnable?.invoke(ivMoveTickectLocation, ivRedPocketLocation)
            }
            // super.callDismiss is called inside the flag callback, so it runs only after runnable
            // has been invoked.
            super.callDismiss()
        }

    }
}
