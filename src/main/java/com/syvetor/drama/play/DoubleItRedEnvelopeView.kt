/*
 * Shows a red-envelope progress widget that fills step by step over a cirque animation and, once
 * full, opens a doubling dialog. start() takes the counts from a RedpackInfo and drives the
 * cirque. Its per-step and finish callbacks advance currentCount and play the reward animation
 * through showBalanceNum and showReward. A tap before the widget is full shows a timed hint. A tap
 * when full wires the dialog's close, give-up and watch-video actions, which end in host
 * callbacks, DramaDataCenter calls and sometimes another reward animation. release() cancels
 * pending animations and handlers and clears the event callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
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
import com.syvetor.drama.model.RedpackInfo
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.ViewRectHelper
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.MainThreadPoster

/**
 * The host sets the callbacks and calls start() with a RedpackInfo. The view stays INVISIBLE until
 * start() receives a type 0 bean with progress.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This and giveUpCallback, watchVideoCallback and onShowListener receive the redpackBean
     * stored by start(), which may be null.
     */
    var closeCallback: ((RedpackInfo?) -> Unit)? = null
    var giveUpCallback: ((RedpackInfo?) -> Unit)? = null
    var watchVideoCallback: ((RedpackInfo?) -> Unit)? = null
    var videoPreparedCallback: (() -> Unit)? = null
    var closeClickCallback: (() -> Unit)? = null
    var videoSuccessCallback: (() -> Unit)? = null
    var doubleSuccessCallback: (() -> Unit)? = null
    /**
     * Receives the added amount that DramaDataCenter.loadPrices reports, which can be null on the
     * give-up path.
     */
    var balanceAddedCallback: ((String?) -> Unit)? = null
    var onShowListener: ((RedpackInfo?) -> Unit)? = null

    /**
     * The host is handed a completion lambda and must call it with the added amount, or null. With
     * null, the success dialog is never shown and EpisodeInfo(1) is not posted.
     */
    var videoLoader: (((String?) -> Unit) -> Unit)? = null

    /**
     * Progress position. clickDoubleView opens the doubling dialog only when this equals
     * totalCount.
     */
    private var currentCount: Int = 0
    private var totalCount: Int = 0
    private var redpackBean: RedpackInfo? = null

    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy {
        findViewById(R.id.double_it_red_envelope_cirque_view)
    }
    private val tvCircle: TextView by lazy {
        findViewById(R.id.tv_circle)
    }
    private val tvNoFullTip: TextView by lazy {
        findViewById(R.id.tv_no_full_tip)
    }
    private val tvBalanceNum: TextView by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvBalanceAdd: TextView by lazy {
        findViewById(R.id.tv_balance_add)
    }
    private val llBalanceNum: View by lazy {
        findViewById(R.id.ll_balance_num)
    }
    private val llBalanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)
    }
    private val flAni: ViewGroup by lazy {
        findViewById(R.id.fl_ani)
    }
    private val ivBalanceNum: View by lazy {
        findViewById(R.id.iv_balance_num)
    }
    private val ivRedPocket: View by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvNoFullTipArrow: View by lazy {
        findViewById(R.id.tv_no_full_tip_arrow)
    }
    private val ivFullTip: View by lazy {
        findViewById(R.id.iv_full_tip)
    }
    private val ivFullTipBg: View by lazy {
        findViewById(R.id.iv_full_tip_bg)
    }
    private val tvFullTip: View by lazy {
        findViewById(R.id.tv_full_tip)
    }

    /**
     * Chooses between the doubling dialog and the hint by comparing currentCount with totalCount.
     * Both branches restore full opacity from the 0.6 idle dim.
     */
    private fun clickDoubleView() {
        if (currentCount == totalCount) {
            alpha = 1.0f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redpackBean
            // Opening the dialog posts EpisodeInfo(0). Each dialog action below posts
            // EpisodeInfo(1) before doing its own work.
            EventBus.getDefault().post(EpisodeInfo(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(EpisodeInfo(1))
                closeCallback?.invoke(redpackBean)
            }
            // The dialog passes the red pocket's window rect so the reward can fly from it. The
            // index -1 is passed to loadPrices in place of a step count.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(EpisodeInfo(1))
                giveUpCallback?.invoke(redpackBean)
                redpackBean?.let {
                    DramaDataCenter.getInstance().loadPrices(it.id, -1, 0) { addBalance ->
                        balanceAddedCallback?.invoke(addBalance)
                        if (addBalance != null) {
                            DramaDataCenter.getInstance().loadDetail { balanceInfo ->
                                val balance = NumberUtils.subtractDecimal(balanceInfo.showBalance, addBalance).toString()
                                showReward(balance, addBalance, ivRedPocketPosition, 1.0f)
                            }
                        }
                        // This runs whether or not loadPrices returned an amount.
                        doubleSuccessCallback?.invoke()
                    }
                }
            }
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                watchVideoCallback?.invoke(redpackBean)
                startWatchVideo()
            }
            onShowListener?.invoke(redpackBean)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1.0f
            // Drops a pending hide from an earlier tap so repeated taps restart the 3000 ms window
            // instead of hiding early.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(tvNoFullTip)
            // Cancelling before resetting alpha to 0 stops a running fade-out from overriding the
            // new fade-in.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()
            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
            noFullTipHandler.postDelayed({
                hideFullTipDelayed()
            }, 3000)
        }
    }

    /**
     * Fades the hint out over 300 ms and returns the whole view to its 0.6 idle dim.
     */
    private fun hideFullTipDelayed() {
        tvNoFullTip.animate().setDuration(300).alpha(0f).start()
        tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
        alpha = 0.6f
    }

    fun startCirque() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    fun stopCirque() {
        doubleItRedEnvelopeCirqueView.resumeAnimation()
    }

    fun test() {
        visibility = VISIBLE
        doubleItRedEnvelopeCirqueView.startAnimation(
            3,
            1000,
            {
                tvCircle.visibility = VISIBLE
            },
            {
            })
    }

    /**
     * Both dialogs are created once per view on first use. Each click reassigns their runnables,
     * so only the latest wiring is active.
     */
    private val doubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val doubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Timeline from the call: llBalanceNum fades in over 0–150 ms and out over 1150–1300 ms.
     * llBalanceAddTip waits 400 ms, then fades in for 100 ms, slides up for 1000 ms and fades out
     * for 100 ms, ending at 1600 ms. Three pockets fly at 0, 100 and 200 ms, each taking 500 ms.
     * At 500 ms, when the first pocket lands, the balance icon pulses and the number rolls for 200
     * ms.
     */
    private fun showReward(balance: String, addBalance: String, ivRedPocketPosition: IntArray?, big: Float) {
        tvBalanceNum.text = balance
        tvBalanceAdd.text = "+${addBalance}"
        animatingViews.add(llBalanceNum)
        // Cancelling the previous set lets a new reward restart the fade cleanly instead of two
        // sets writing llBalanceNum.alpha at once.
        hintAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val alphaVa = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener {
                llBalanceNum?.alpha = it.animatedValue as Float
            }
        }
        val alphaVa2 = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1150
            duration = 150
            addUpdateListener {
                llBalanceNum?.alpha = it.animatedValue as Float
            }
        }
        // Played together, the delayed fade-out still starts counting from the same moment as the
        // fade-in.
        animatorSet.playTogether(alphaVa, alphaVa2)
        hintAnimator = animatorSet
        animatorSet.start()

        pocketAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        // The tip starts slideDistance below its laid-out place and slides back to translationY 0.
        llBalanceAddTip.translationY = slideDistance
        val animatorSet2 = AnimatorSet()
        val alphaVa4 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener {
                llBalanceAddTip?.alpha = it.animatedValue as Float
            }
        }
        val alphaVa6 = ValueAnimator.ofFloat(slideDistance, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            addUpdateListener {
                llBalanceAddTip?.translationY = it.animatedValue as Float
            }
        }
        val alphaVa8 = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { valueAnimator ->
                llBalanceAddTip?.alpha = valueAnimator.animatedValue as Float
            }
        }
        animatorSet2.playSequentially(alphaVa4, alphaVa6, alphaVa8)
        animatorSet2.startDelay = 400
        pocketAnimator = animatorSet2
        animatorSet2.start()

        // If either rect is null, the pockets, icon pulse and text roll are skipped, leaving the
        // balance text at the starting value set above.
        val balanceIconPosition = ViewRectHelper.getWindowRect(ivBalanceNum)
        // Clears pocket images left by a previous reward so the container does not grow with each
        // call.
        flAni.removeAllViews()
        if (ivRedPocketPosition != null && balanceIconPosition != null) {
            flyRedPocket(ivRedPocketPosition, balanceIconPosition, big, 0)
            flyRedPocket(ivRedPocketPosition, balanceIconPosition, big, 100)
            flyRedPocket(ivRedPocketPosition, balanceIconPosition, big,200)
            val animatorSet3 = AnimatorSet()
            // Scales 1 → 1.2 → 1 in 100 ms. repeatCount 1 plays it twice, giving 200 ms that match
            // the text roll.
            val alphaVa10 = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener {
                    ivBalanceNum.scaleX = it.animatedValue as Float
                    ivBalanceNum.scaleY = it.animatedValue as Float
                }
            }

            val alphaVa12 = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200

                addListener(balanceAnimatorListener(balance, addBalance))
                addUpdateListener { animator ->
                    updateBalanceText(balance, addBalance, animator)
                }
            }
            animatorSet3.playTogether(alphaVa10, alphaVa12)
            animatorSet3.startDelay = 500
            animatorSet3.start()
        }
    }

    /**
     * Positions are treated as x, y, width and height. The new image takes the start size, and
     * translation moves it from the start corner toward the target.
     */
    private fun flyRedPocket(startPosition: IntArray, endPosition: IntArray, bigScale: Float, delay: Long) {
        val redpocketView = ImageView(context)
        redpocketView.scaleType = ImageView.ScaleType.FIT_XY
        redpocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // 创建一个FrameLayout.LayoutParams实例
        val layoutParams = FrameLayout.LayoutParams(startPosition[2], startPosition[3])
        // 将ImageView添加到容器中，并传递LayoutParams
        flAni.addView(redpocketView, layoutParams)

        val originalStartY = startPosition[1].toFloat()
        // Offsetting by half the size difference lines up the image's center with the target's
        // center. The scale toward 0 happens around the view's center, so it shrinks into the
        // icon. Example: start width 100 and end width 40 give an X offset of −30.
        val originalEndY = endPosition[1] - (startPosition[3] - endPosition[3]) / 2f
        val originalEndX = endPosition[0] - (startPosition[2] - endPosition[2]) / 2f
        val originalStartX = startPosition[0].toFloat()
        val animatorSet = AnimatorSet()
        redpocketView.translationY = originalStartY
        redpocketView.translationX = originalStartX
        val ty = ValueAnimator.ofFloat(originalStartY, originalEndY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { animator ->
                redpocketView.translationY = animator.animatedValue as Float
            }
        }

        val tx = ValueAnimator.ofFloat(originalStartX, originalEndX).apply {
            // The tension comes from the caller: 8.0 for progress-step rewards and 1.0 for dialog
            // rewards. With 8.0 the pocket swings well past the target's X before settling, while
            // Y moves linearly.
            interpolator = OvershootInterpolator(bigScale)
            duration = 500
            addUpdateListener { animator ->
                redpocketView.translationX = animator.animatedValue as Float
            }
        }

        val scale = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { animator ->
                redpocketView.scaleX = animator.animatedValue as Float
                redpocketView.scaleY = animator.animatedValue as Float
            }
        }
        animatorSet.playTogether(ty, tx, scale)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        // The staggered delays of 0, 100 and 200 ms from showReward make the three pockets trail
        // one another.
        animatorSet.startDelay = delay
        animatorSet.start()
    }

    private fun balanceAnimatorListener(
        balance: String,
        addBalance: String
    ) = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
        }
    }

    /**
     * Shows balance + addBalance × fraction and keeps the text as long as the starting balance.
     * Example: with balance "1.00", if formatSum yields "1.2", one "0" is appended to give "1.20".
     * A result "1.255" is cut to "1.25".
     */
    private fun updateBalanceText(
        balance: String, addBalance: String, animator: ValueAnimator
    ) {
        var newBalance = NumberUtils.formatSum(
            balance, NumberUtils.multiplyDecimal(
                addBalance, animator.animatedValue.toString()
            ).toString()
        )
        val diffLength = (balance.length - newBalance.length)
        if (diffLength > 0) {
            for (i in 0 until diffLength) {
                newBalance += "0"
            }
        } else {
            newBalance = newBalance.substring(0, balance.length)
        }
        tvBalanceNum.text = newBalance
    }

    /**
     * Read during construction, before the init block inflates the layout.
     */
    private val slideDistance: Float = DimenUtils.getDimension(R.dimen.gz_dp_64)

    private val noFullTipHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val llBalanceNumHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private var pocketAnimator: AnimatorSet? = null
    private var hintAnimator: AnimatorSet? = null

    /**
     * Views whose ViewPropertyAnimator was started, so release() can cancel them. The set form
     * keeps repeated taps from adding duplicates.
     */
    private val animatingViews = LinkedHashSet<View>()

    init {
        // Inflation must come before any lazy view field is read. The click listeners below
        // resolve them through clickDoubleView.
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = INVISIBLE
        ivFullTip.setOnClickListener {
            clickDoubleView()
        }
        doubleItRedEnvelopeCirqueView.setOnClickListener {
            clickDoubleView()
        }
    }

    private fun startWatchVideo() {
        // `it` is the added amount from the host. Closing and the go button run the same reward
        // flow but fire different host callbacks first.
        videoLoader?.invoke {
            val doubleItSuccessRedEnvelopeViewDone: (IntArray?, String) -> Unit = { ivRedPocketPosition, addBalance ->
                EventBus.getDefault().post(EpisodeInfo(1))
                DramaDataCenter.getInstance().loadDetail { balanceInfo ->
                    val balance2 = NumberUtils.subtractDecimal(balanceInfo.showBalance, addBalance).toString()
                    showReward(balance2, addBalance, ivRedPocketPosition, 1.0f)
                }
                doubleSuccessCallback?.invoke()
            }

            if (it != null) {
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redpackBean
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { ivRedPocketPosition ->
                    videoSuccessCallback?.invoke()
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, it)
                }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = { ivRedPocketPosition ->
                    closeClickCallback?.invoke()
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, it)
                }
                videoPreparedCallback?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Only a type 0 bean with progress shows anything. Other beans are still stored for the dialog
     * callbacks, but the view keeps its current visibility and counts.
     */
    fun start(bean: RedpackInfo?) {
        redpackBean = bean
        if (bean != null) {
            if (bean.type == 0) {
                val progress = bean.progress
                if (progress != null) {
                    visibility = VISIBLE
                    totalCount = progress.totalCount
                    currentCount = progress.currentCount
                    tvCircle.text = "${currentCount}/${totalCount}"
                    tvNoFullTip.text =
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${totalCount - currentCount}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    tvCircle.visibility = VISIBLE
                    // Hides the "full" visuals at alpha 0 so the finish callback can fade them in
                    // from a known state.
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = INVISIBLE
                    ivFullTipBg.visibility = INVISIBLE
                    tvFullTip.visibility = INVISIBLE
                    doubleItRedEnvelopeCirqueView.startAnimation(
                        progress.interval.toInt(),
                        totalCount - currentCount - 1,
                        {
                            // The increment happens before showBalanceNum so its priceList lookup
                            // uses index currentCount − 1.
                            currentCount += 1
                            showBalanceNum(progress)
                            tvCircle.visibility = VISIBLE
                        },
                        {
                            // Covers steps that did not reach the total. If the steps left
                            // currentCount at 4 of 5, it jumps to 5 and the final progress call
                            // still runs.
                            if (currentCount != totalCount) {
                                currentCount = totalCount
                                showBalanceNum(progress)
                            }
                            alpha = 1.0f
                            // The view is bright for 15 s after filling, then dims. release() does
                            // not cancel this post.
                            MainThreadPoster.postDelayed({
                                alpha = 0.6f
                            }, 15000)
                            tvCircle.visibility = INVISIBLE
                            tvNoFullTip.visibility = INVISIBLE
                            ivFullTip.alpha = 0f
                            ivFullTipBg.alpha = 0f
                            tvFullTip.alpha = 0f
                            ivFullTip.visibility = VISIBLE
                            ivFullTipBg.visibility = VISIBLE
                            tvFullTip.visibility = VISIBLE
                            animatingViews.add(ivFullTip)
                            ivFullTip.animate().setDuration(300).alpha(1f).start()
                            tvFullTip.animate().setDuration(300).alpha(1f).start()
                            ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                        },
                    )
                }
            }
        }
    }

    /**
     * Called once per step. Plays the coin animation only while not yet full, but reports progress
     * to loadPrices at every count, including the last.
     */
    private fun showBalanceNum(progress: RedpackInfo.RedpackProgress?) {
        progress?.let {
            // 如果进度不是满的时候才走翻倍动画
            if (currentCount < totalCount) {
                DramaDataCenter.getInstance().loadDetail { balanceInfo ->
                    alpha = 0.6f

                    // After the increment, currentCount 3 reads priceList[2]. The rect is read
                    // when the price arrives, so the pocket flies from where ivRedPocket is at
                    // that moment.
                    DramaDataCenter.getInstance().calculatePrice("${progress.priceList[currentCount - 1]}") {
                        showReward(balanceInfo.showBalance, it, ViewRectHelper.getWindowRect(ivRedPocket), 8.0f)
                    }
                }
            }
            redpackBean?.let {
                // The inner `it` is the amount returned by loadPrices, not the bean.
                DramaDataCenter.getInstance().loadPrices(it.id, currentCount, 0) {
                    balanceAddedCallback?.invoke(it)
                }
            }
        }
        tvCircle.text = "${currentCount}/${totalCount}"
        tvNoFullTip.text =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${totalCount - currentCount}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    }

    /**
     * Stops every animation and delayed hint this view started, except the 15 s dim post. Clears
     * the event callbacks so pending DramaDataCenter replies can no longer reach the host.
     * videoLoader is kept.
     */
    fun release() {
        animatingViews.forEach { it.animate()?.cancel() }
        animatingViews.clear()
        hintAnimator?.cancel()
        pocketAnimator?.cancel()
        // Removes in-flight pocket images. Their animators keep running but only move detached
        // views.
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onShowListener = null
        closeCallback = null
        giveUpCallback = null
        watchVideoCallback = null
        videoPreparedCallback = null
        closeClickCallback = null
        videoSuccessCallback = null
        doubleSuccessCallback = null
        balanceAddedCallback = null
    }
}
