/*
 * Shows two reward rows in a FrameLayout and animates a gain on each. dispatchLayout asks
 * DramaDataCenter which of two modes applies and fills the rows with pre-award values. For each
 * row with a positive award, it runs playAddAnimation, which fades the row in, pulses its icon,
 * counts the text up and slides a tip upward. It then clears the overlay flAni and calls
 * startBalanceAnimation three times, 100 ms apart, to fly icons from caller-given rects onto the
 * row icons. runningAnimators, keyed by view, lets a new run cancel the previous one on the same
 * view, and lets detaching cancel them all.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.ViewRectHelper
import com.syvetor.vipgift.StringDecoder

class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BalanceAnimationHost {

    /**
     * Start offset in pixels for the tip's upward slide, resolved once on first use.
     */
    private val dp64Size: Float by lazy {
        DimenUtils.getDimension(R.dimen.gz_dp_64)
    }

    /**
     * Inflates the layout with this view as parent, so the lazy findViewById lookups below resolve
     * against its children.
     */
    init {
        View.inflate(context, R.layout.gz_drama_balance_1, this)
    }

    /**
     * One AnimatorSet per animated view, either a row layout or a tip. A new run on the same view
     * cancels the stored set before replacing it, and entries are replaced but never removed.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()


    private val ticketNumLayout by lazy {
        findViewById<ViewGroup>(R.id.ll_ticket_num)
    }
    private val ticketNumIcon by lazy {
        findViewById<ImageView>(R.id.iv_ticket_num)
    }
    private val ticketNumText by lazy {
        findViewById<TextView>(R.id.tv_ticket_num)
    }
    private val ticketNumUnitText by lazy {
        findViewById<TextView>(R.id.tv_ticket_num_unit)
    }

    private val balanceNumLayout by lazy {
        findViewById<ViewGroup>(R.id.ll_balance_num)
    }
    private val balanceAddTip by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    private val expAddTip by lazy {
        findViewById<View>(R.id.ll_exp_add_tip)
    }
    private val expAddIcon by lazy {
        findViewById<ImageView>(R.id.iv_exp_add)
    }
    private val expAddText by lazy {
        findViewById<TextView>(R.id.tv_exp_add)
    }
    private val expAddUnitText by lazy {
        findViewById<TextView>(R.id.tv_exp_add_unit)
    }

    private val balanceAddUnitText by lazy {
        findViewById<TextView>(R.id.tv_balance_add_unit)
    }
    private val balanceAddIcon by lazy {
        findViewById<ImageView>(R.id.iv_balance_add)
    }
    private val balanceNumIcon by lazy {
        findViewById<ImageView>(R.id.iv_balance_num)
    }
    private val balanceNumText by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val balanceNumUnitText by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }
    private val balanceAddText by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }

    /**
     * Each location array is read as x, y, width, height by startBalanceAnimation.
     * ivMoveTickectLocation is where the first flying icon starts and ivRedPocketLocation where
     * the red pocket starts. All work happens in the checkLotteryWithdraw callback, whose Boolean
     * selects the mode.
     */
    override fun dispatchLayout(flAni: ViewGroup, ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?, movieTicketBalanceBean: UserInfoDetail) {
        DramaDataCenter.getInstance().checkLotteryWithdraw {
            var ticketNumPosition: IntArray? = null
            var redPocketPosition: IntArray? = null
            // True mode: the ticket row shows the red pocket value and the balance row shows
            // experience. The red pocket therefore targets the ticket row icon and the other icon
            // targets the balance row icon.
            if (it) {
                redPocketPosition = ViewRectHelper.getWindowRect(ticketNumIcon)
                ticketNumPosition = ViewRectHelper.getWindowRect(balanceNumIcon)
                ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ticketNumText.setText(movieTicketBalanceBean.userId.toString())
                ticketNumUnitText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                expAddText.setText("+" + movieTicketBalanceBean.userName)
                expAddUnitText.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                balanceAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                balanceAddText.setText("+" + movieTicketBalanceBean.awardExp)
                balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Shows experience before the award so the count climbs to userExp; for example,
                // userExp 150 and awardExp 30 show 120, then count up by 30.
                balanceNumText.setText((movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp).toString())
                balanceNumUnitText.setText("")
                balanceAddUnitText.setText("")

                // With no positive experience award nothing is counted, and clearing the target
                // stops startBalanceAnimation from flying the first icon.
                if (movieTicketBalanceBean.awardExp > 0L) {
                    playAddAnimation(balanceNumLayout, balanceNumIcon, balanceNumText, (movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp).toString(), movieTicketBalanceBean.awardExp.toString(), balanceAddTip, "")
                } else {
                    ticketNumPosition = null
                }
                // The red pocket row counts up from the formatted result of
                // NumberUtils.subtractDecimal(userId, userName) by userName; with no balance award
                // the red pocket does not fly.
                if (movieTicketBalanceBean.awardBalance > 0.0) {
                    playAddAnimation(
                        ticketNumLayout, ticketNumIcon, ticketNumText,
                        NumberUtils.subtractDecimal(movieTicketBalanceBean.userId, movieTicketBalanceBean.userName).let { NumberUtils.formatNumber(it.toDouble()) }, movieTicketBalanceBean.userName,
                        expAddTip, ""
                    )
                } else {
                    redPocketPosition = null
                }
            } else {
                // False mode swaps the roles: movie tickets go in the ticket row and the red
                // pocket value in the balance row, and each target rect comes from the matching
                // row icon.
                ticketNumPosition = ViewRectHelper.getWindowRect(ticketNumIcon)
                redPocketPosition = ViewRectHelper.getWindowRect(balanceNumIcon)
                balanceNumText.text = movieTicketBalanceBean.userId.toString()
                balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceAddText.text = "+" + movieTicketBalanceBean.userName
                balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                expAddIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                expAddText.text = "+" + movieTicketBalanceBean.awardMovieTicket
                expAddUnitText.visibility = View.VISIBLE
                // Starts at the tickets held before the award; for example, currMovieTicket 8 and
                // awardMovieTicket 3 show 5, then count to 8.
                ticketNumText.text = (movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket).toString()
                ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // A zero or negative ticket award skips both the count and the ticket flight.
                if (movieTicketBalanceBean.awardMovieTicket > 0) {
                    playAddAnimation(ticketNumLayout, ticketNumIcon, ticketNumText,
                        (movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket).toString(),
                        movieTicketBalanceBean.awardMovieTicket.toString(), expAddTip, "")
                } else {
                    ticketNumPosition = null
                }

                if (movieTicketBalanceBean.awardBalance > 0.0) {
                    playAddAnimation(
                        balanceNumLayout, balanceNumIcon, balanceNumText,
                        NumberUtils.subtractDecimal(movieTicketBalanceBean.userId, movieTicketBalanceBean.userName).let { NumberUtils.formatNumber(it.toDouble()) }, movieTicketBalanceBean.userName,
                        balanceAddTip, ""
                    )
                } else {
                    redPocketPosition = null
                }
            }
            // Flying icons stay in flAni at zero scale after they finish, so clearing here keeps
            // them from piling up across calls.
            flAni.removeAllViews()
            // Three waves with 0, 100 and 200 ms delays give a trail of three icons per target,
            // because each call adds its own views.
            startBalanceAnimation(ivMoveTickectLocation, ivRedPocketLocation, ticketNumPosition, this, flAni, redPocketPosition, 0)
            startBalanceAnimation(ivMoveTickectLocation, ivRedPocketLocation, ticketNumPosition, this, flAni, redPocketPosition, 100)
            startBalanceAnimation(ivMoveTickectLocation, ivRedPocketLocation, ticketNumPosition, this, flAni, redPocketPosition, 200)
        }
    }

    // Flies icons from the given start rects towards the target positions inside flAni.
    private fun startBalanceAnimation(
        ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?, ticketNumPosition: IntArray?,
        view: DramaBalanceView1, flAni: ViewGroup, redPocketPosition: IntArray?, startDelay: Long
    ) {
        // This flight runs only when both the start and target rects exist. Its drawable comes
        // from a new checkLotteryWithdraw answer rather than the one dispatchLayout received.
        if (ivMoveTickectLocation != null && ticketNumPosition != null) {
            DramaDataCenter.getInstance().checkLotteryWithdraw { isExp ->
                val movingIcon = ImageView(view.context)
                // Indexes 2 and 3 are width and height, so the icon keeps its start size and
                // shrinks by scale instead of resizing.
                val params = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                movingIcon.scaleType = ImageView.ScaleType.FIT_XY
                if (isExp) {
                    movingIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    movingIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                flAni.addView(movingIcon, params)
                // The location values are applied as translations from flAni's top-left corner.
                val startX = ivMoveTickectLocation[0].toFloat()
                // Centres the start-sized icon on the target; for example, target x 300, target
                // width 40 and start width 60 give 300 - (60 - 40) / 2 = 290. endY is worked out
                // the same way.
                val endX = ticketNumPosition[0] - (ivMoveTickectLocation[2] - ticketNumPosition[2]) / 2f
                val startY = ivMoveTickectLocation[1].toFloat()
                val endY = ticketNumPosition[1] - (ivMoveTickectLocation[3] - ticketNumPosition[3]) / 2f
                movingIcon.translationX = startX
                movingIcon.translationY = startY
                val moveSet = AnimatorSet()
                // X overshoots past the target before settling while Y moves linearly, and the
                // scale reaches 0 at 800 ms, so the icon ends invisible at its target.
                val moveX = ValueAnimator.ofFloat(startX, endX).apply {
                    interpolator = OvershootInterpolator()
                    duration = 800
                    addUpdateListener { movingIcon.translationX = it.animatedValue as Float }
                }
                val moveY = ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener { movingIcon.translationY = it.animatedValue as Float }
                }
                val shrink = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener {
                        movingIcon.scaleX = it.animatedValue as Float
                        movingIcon.scaleY = it.animatedValue as Float
                    }
                }
                moveSet.playTogether(moveX, moveY, shrink)
                moveSet.startDelay = startDelay
                moveSet.start()
            }
        }
        // The red pocket flight follows the same steps over 500 ms, with a fixed drawable and no
        // mode check.
        if (ivRedPocketLocation != null && redPocketPosition != null) {
            val redPocketIcon = ImageView(view.context)
            val params = FrameLayout.LayoutParams(ivRedPocketLocation[2], ivRedPocketLocation[3])
            redPocketIcon.scaleType = ImageView.ScaleType.FIT_XY
            redPocketIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(redPocketIcon, params)
            val startX = ivRedPocketLocation[0].toFloat()
            val endX = redPocketPosition[0] - (ivRedPocketLocation[2] - redPocketPosition[2]) / 2f
            val startY = ivRedPocketLocation[1].toFloat()
            val endY = redPocketPosition[1] - (ivRedPocketLocation[3] - redPocketPosition[3]) / 2f
            redPocketIcon.translationX = startX
            redPocketIcon.translationY = startY
            val moveSet = AnimatorSet()
            val moveX = ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = OvershootInterpolator()
                duration = 500
                addUpdateListener { redPocketIcon.translationX = it.animatedValue as Float }
            }
            val moveY = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { redPocketIcon.translationY = it.animatedValue as Float }
            }
            val shrink = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    redPocketIcon.scaleX = it.animatedValue as Float
                    redPocketIcon.scaleY = it.animatedValue as Float
                }
            }
            moveSet.playTogether(moveX, moveY, shrink)
            moveSet.startDelay = startDelay
            moveSet.start()
        }
    }


    /**
     * From the set's start, the row fades in over 0-150 ms and the text counts from valueA to
     * valueA + valueB over 0-200 ms. The icon pulses between 500 and 700 ms and the row fades out
     * over 1800-1950 ms. leftRightEndTips is the suffix appended to every counted frame, and
     * leftRightTextView, when given, runs its own set.
     */
    private fun playAddAnimation(
        twoPartLayout: View, icon: View, textInPlace: TextView, valueA: String, valueB: String,
        leftRightTextView: View?, leftRightEndTips: String
    ) {
        // Cancelling while the previous count animator still runs also fires its end listener,
        // which writes that run's final sum before the new run begins.
        runningAnimators[twoPartLayout]?.cancel()
        val animatorSet = AnimatorSet()
        twoPartLayout.visibility = View.VISIBLE
        val animator1 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { fadeInView(twoPartLayout, it) }
        }
        val animator2 = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            // repeatCount 1 plays the 1 to 1.2 to 1 pulse twice, 100 ms each.
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener { pulseScale(icon, it) }
        }
        val animator3 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            // Update frames go through the trimming in updateCountText; the end listener writes
            // the untrimmed formatted sum as the last text.
            addListener(CountTextEndListener(valueA, valueB, textInPlace, leftRightEndTips))
            addUpdateListener { updateCountText(valueA, valueB, textInPlace, leftRightEndTips, it) }
        }
        val animator4 = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            // Child start delays still apply inside playTogether, so the fade-out waits 1800 ms
            // and leaves the row at alpha 0 but VISIBLE.
            startDelay = 1800
            duration = 150
            addUpdateListener { fadeOutView(twoPartLayout, it) }
        }
        animatorSet.playTogether(animator1, animator2, animator3, animator4)
        runningAnimators[twoPartLayout] = animatorSet
        animatorSet.start()

        if (leftRightTextView != null) {
            // Reset before starting so nothing shows during the 400 ms set delay: the tip is
            // transparent and dp64Size below its resting place.
            leftRightTextView.alpha = 0f
            leftRightTextView.visibility = View.VISIBLE
            leftRightTextView.translationY = dp64Size

            runningAnimators[leftRightTextView]?.cancel()
            val animatorSet1 = AnimatorSet()
            val tnimatorText1 = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { fadeInValue(leftRightTextView, it) }
            }
            val tnimatorText2 = ValueAnimator.ofFloat(dp64Size, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { slideY(leftRightTextView, it) }
            }
            val tnimatorText3 = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { fadeOutValue(leftRightTextView, it) }
            }
            // Runs in order: 100 ms fade-in, a 1000 ms rise to translation 0, then a 100 ms
            // fade-out. It ends about 1600 ms after the call, before the row fades at 1800 ms.
            animatorSet1.playSequentially(tnimatorText1, tnimatorText2, tnimatorText3)
            animatorSet1.startDelay = 400
            runningAnimators[leftRightTextView] = animatorSet1
            animatorSet1.start()
        }

    }

    /**
     * This and the helpers below copy the animator's Float value onto a single view property and
     * differ only in which property.
     */
    private fun fadeInView(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.alpha = animatedValue
    }

    private fun fadeInValue(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.alpha = animatedValue
    }

    private fun pulseScale(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.scaleX = animatedValue
        view.scaleY = animatedValue
    }

    private fun slideY(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.translationY = animatedValue
    }

    private fun fadeOutView(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.alpha = animatedValue
    }

    private fun fadeOutValue(view: View, animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.alpha = animatedValue
    }

    /**
     * Adds the part of valueB reached so far to valueA, then forces the result to valueA's
     * character count. For example, with valueA "5.00", if formatSum returns "6.0" one "0" is
     * appended to give "6.00". If it returns "6.125", it is cut to "6.12".
     */
    private fun updateCountText(valueA: String, valueB: String, balanceNum: TextView, suffix: String, animation: ValueAnimator) {
        // animatedValue runs from 0 to 1 here, so this is valueA + valueB * fraction, with the
        // Float passed on as a decimal string.
        var sum = NumberUtils.formatSum(valueA, NumberUtils.multiplyDecimal(valueB, animation.animatedValue.toString()).toString())
        val lengthDiff = valueA.length - sum.length
        if (lengthDiff > 0) {
            repeat(lengthDiff) {
                sum += "0"
            }
        } else {
            // A lengthDiff of 0 also lands here, and the substring then keeps the whole string.
            sum = sum.substring(0, valueA.length)
        }
        balanceNum.text = sum + suffix
    }

    /**
     * Cancels every stored set so no updates reach these views after detachment; the map keeps its
     * entries.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (entry in runningAnimators.entries) {
            entry.key
            entry.value.cancel()
        }
    }

    /**
     * Empty: this view holds nothing beyond the animators that are cancelled on detach.
     */
    override fun release() {}
}
