/*
 * Runs a floating red-packet widget during playback. A timed cirque counts packets collected
 * toward a total, tapping the widget starts an ad or reward-video flow, and each reward is
 * animated into a balance display. start() reads a RadarRedpackBean, clamps the progress, drives
 * the cirque and installs its AdPreloadManager listeners once per instance. A successful video
 * opens the success dialog, whose buttons lead to doubleItSuccessRedEnvelopeViewDone, while
 * showBigPocket flies a large pocket to the centre and hands control to a caller's action. The
 * private pause/resume helpers also post EpisodeInfo events on the default EventBus, and destory
 * cancels animations, listeners and callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.cache.AdTipController
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.RadarRedpackBean
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.ViewRectHelper
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.Callback2
import unnamed.MainThreadPoster

/**
 * Frame layout hosting the cirque, the counter, the balance tips and the animation layer flAni.
 * Its callbacks are set from outside before start() or before clicks arrive.
 */
class RadarRedPacketsView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Receives the current progress and a result callback. A null result resumes the cirque; a
     * non-null result is shown as the award in the success dialog.
     */
    var watchVideoListener: ((Int, (String?) -> Unit) -> Unit)? = null
    var onAllFinished: (() -> Unit)? = null
    /**
     * Receives a callback that expects an AdTipController or null. Only a controller whose adInfo
     * has a sourceId leads on to the video.
     */
    var fanliClickHandler: (((AdTipController?) -> Unit) -> Unit)? = null
    /**
     * Asked for the balance text each time the cirque adds a packet; the answer is written into
     * tvBalanceNum.
     */
    var balanceRequester: (((String?) -> Unit) -> Unit)? = null
    var awardCallback: ((String) -> Unit)? = null
    var goCallback: ((String) -> Unit)? = null
    var closeCallback: ((String) -> Unit)? = null
    var onGo: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onFinished: (() -> Unit)? = null
    var onWithdrawSuccess: ((String?, String?, Boolean) -> Unit)? = null
    var onWithdrawFailure: ((String?, String?, Boolean) -> Unit)? = null
    var onWithdrawError: ((String?, String?, Boolean) -> Unit)? = null
    var onBalanceSuccess: ((String?, Boolean) -> Unit)? = null
    var onBalanceFailure: ((String?, Boolean) -> Unit)? = null
    var onBalanceCancel: ((String?, Boolean) -> Unit)? = null
    var cacheCallback: ((ValidCache) -> Unit)? = null
    var shownCallback: ((String?) -> Unit)? = null

    /**
     * Set after the first successful start(), so the AdPreloadManager listeners and the delayed
     * registration happen only once per instance.
     */
    private var watched = false
    /**
     * Set by destory; adLoadCallback checks it and ignores ad loads that arrive afterwards.
     */
    private var destroyed = false
    /**
     * Packets collected so far, kept within 0..total by start(). The cirque raises it, and a
     * consumed reward lowers it in advanceOrFinish.
     */
    private var progress = 0
    private var total = 0
    /**
     * Last data given to start(), even when it is null or not usable. startWatchBigVideo and
     * showBalanceNum do nothing while it is null.
     */
    private var bean: RadarRedpackBean? = null
    /**
     * The view lookups are lazy, so they resolve only after init has inflated the layout into this
     * frame.
     */
    private val doubleItRedEnvelopeCirqueView by lazy { findViewById<View>(R.id.double_it_red_envelope_cirque_view) as RadarRedPacketsCirqueView }
    private val ivRadarRedEnvelopeCirqueView by lazy { findViewById<View>(R.id.iv_radar_red_envelope_cirque_view) as ImageView }
    private val tvCircle by lazy { findViewById<View>(R.id.tv_circle) as TextView }
    private val tvBalanceNum by lazy { findViewById<View>(R.id.tv_balance_num) as TextView }
    private val tvBalanceAdd by lazy { findViewById<View>(R.id.tv_balance_add) as TextView }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<View>(R.id.fl_ani) as ViewGroup }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) as ImageView }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val tvFullTip by lazy { findViewById<View>(R.id.tv_full_tip) }
    private val ivRadarRedPocketCenterAni by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }
    /**
     * Views whose ViewPropertyAnimator destory must cancel. The set keeps repeated additions from
     * piling up.
     */
    private val addedViews = LinkedHashSet<View>()
    private val dp64 = DimenUtils.toPxFloat(R.dimen.gz_dp_64)
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Pixel size used for both width and height of the light view added behind the big pocket.
     */
    private val ab: Int
    /**
     * The dialogs are built on first use with this view's context. The success dialog is reused
     * for every reward.
     */
    private val doubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeView2Dialog(context)
    }
    private val radarRedPacketsBigViewDialog by lazy {
        RadarRedPacketsBigViewDialog(context)
    }
    private val fanliSuccessRedEnvelopeViewDialog by lazy {
        FanliSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Holds the set that flies the big pocket in, and later the set that flies it back. It is
     * cancelled before a new sequence starts and in destory.
     */
    private var dialogAnimator: AnimatorSet? = null
    private var tipAnimator: AnimatorSet? = null
    /**
     * Despite its name, this holds the rising "+amount" tip animation from showRewardAnimation,
     * not the cirque.
     */
    private var cirqueAnimator: AnimatorSet? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * Holds the light scale-and-spin set started when the big pocket arrives. Its rotation repeats
     * forever until it is cancelled.
     */
    private var bigPocketAnimator: AnimatorSet? = null
    private var pocketImage: ImageView? = null
    private var lightView: ImageView? = null
    init {
        // The layout is inflated into this frame, and the view stays invisible until start() gets
        // usable data or test() runs.
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE
        // The full-tip image and the cirque image both lead to the same click handling, and each
        // click is also reported to the Sensors tracking helper.
        ivFullTip.setOnClickListener { v ->
            clickFanliView()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        ivRadarRedEnvelopeCirqueView.setOnClickListener { v ->
            clickFanliView()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        ab = DimenUtils.toPxInt(R.dimen.gz_dp_638)
    }

    /**
     * The public pause and resume only stop or restart the cirque, without posting EpisodeInfo
     * like the private variants.
     */
    fun pause() {
        doubleItRedEnvelopeCirqueView.pause()
    }

    fun resume() {
        doubleItRedEnvelopeCirqueView.resume()
    }

    /**
     * Posts EpisodeInfo(0) after pausing; resumeCirqueAndNotify posts EpisodeInfo(1). Dialog flows
     * pair these around their display.
     */
    private fun pauseCirqueAndNotify() {
        doubleItRedEnvelopeCirqueView.pause()
        EventBus.getDefault().post(EpisodeInfo(0))
    }

    private fun resumeCirqueAndNotify() {
        doubleItRedEnvelopeCirqueView.resume()
        EventBus.getDefault().post(EpisodeInfo(1))
    }

    /**
     * A showable preloaded ad takes priority: the widget is made fully opaque, the preload manager
     * is asked to check its loaded list, and nothing else runs.
     */
    private fun clickFanliView() {
        if (AdPreloadManager.instance.canShowAd()) {
            alpha = 1f
            AdPreloadManager.instance.checkAdLoadedList(true)
            return
        }
        // With no collected packet, a click does nothing. Otherwise the handler decides whether a
        // reward video follows or the cirque just resumes.
        if (progress > 0) {
            alpha = 1f
            fanliClickHandler?.invoke { controller ->
                if (controller != null && controller.adInfo.sourceId != null) {
                    // The ecpm is divided by 1000 to get the per-impression money, e.g. an ecpm of
                    // 2500 gives 2.5, which is passed as text to calculateDiscount before the
                    // video starts.
                    val money = NumberUtils.divide2(controller.adInfo.ecpm, 1000.0)
                    DramaDataCenter.instance.calculateDiscount(money.toString()) { startWatchVideo() }
                } else {
                    resumeCirqueAndNotify()
                }
            }
        }
    }

    /**
     * Shows the view and runs the big-pocket sequence with the shake. Its action wires the big
     * dialog so that both go and close run the returned restore, and once the pocket has flown
     * back the icon is set to the big pocket image.
     */
    fun test() {
        visibility = View.VISIBLE
        showBigPocket(true, { rect, close, go ->
            radarRedPacketsBigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            radarRedPacketsBigViewDialog.goRunnable = Callback2 { go() }
            radarRedPacketsBigViewDialog.closeRunnable = Callback2 { close() }
            radarRedPacketsBigViewDialog.xy(rect)
            radarRedPacketsBigViewDialog.show()
        }, {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * Shows the current balance with a "+amount" tip, flies three small pockets from rect into the
     * balance icon, then bumps the icon and rolls the number up by the amount da. A repeat call
     * cancels the previous tip animations first.
     */
    private fun showRewardAnimation(currentProgress: String, da: String, rect: IntArray?, overshoot: Float) {
        tvBalanceNum.text = currentProgress
        tvBalanceAdd.text = "+$da"
        addedViews.add(llBalanceNum)
        if (tipAnimator != null) {
            tipAnimator!!.cancel()
        }
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        // Both animators are played together, so the balance box fades in over 0–150 ms, holds,
        // and fades out over 1150–1300 ms.
        run {
            val set = AnimatorSet()
            val valueAnimator1 = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator1.interpolator = LinearInterpolator()
            valueAnimator1.duration = 150L
            valueAnimator1.addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
            val valueAnimator2 = ValueAnimator.ofFloat(1f, 0f)
            valueAnimator2.interpolator = LinearInterpolator()
            valueAnimator2.startDelay = 1_150
            valueAnimator2.duration = 150L
            valueAnimator2.addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
            set.playTogether(valueAnimator1, valueAnimator2)
            set.start()
            tipAnimator = set
        }
        // Cancelling the previous tip set before resetting alpha and offset keeps an older run
        // from overwriting the new start values.
        if (cirqueAnimator != null) {
            cirqueAnimator!!.cancel()
        }
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = dp64
        // After a 400 ms delay, the tip fades in for 100 ms, slides up from dp64 to 0 for 1000 ms,
        // then fades out for 100 ms, about 2 s in all.
        run {
            val set = AnimatorSet()
            val valueAnimator1 = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator1.interpolator = LinearInterpolator()
            valueAnimator1.duration = 100L
            valueAnimator1.addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
            val valueAnimator2 = ValueAnimator.ofFloat(dp64, 0f)
            valueAnimator2.interpolator = LinearInterpolator()
            valueAnimator2.duration = 1000L
            valueAnimator2.addUpdateListener { llBalanceAddTip.translationY = it.animatedValue as Float }
            val valueAnimator3 = ValueAnimator.ofFloat(1f, 0f)
            valueAnimator3.interpolator = LinearInterpolator()
            valueAnimator3.duration = 100L
            valueAnimator3.addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
            set.playSequentially(valueAnimator1, valueAnimator2, valueAnimator3)
            set.startDelay = 400L
            set.start()
            cirqueAnimator = set
        }
        // The balance icon's window rect is the target of the flying pockets. If it or rect is
        // unavailable, neither the pockets nor the bump run.
        val location2 = ViewRectHelper.getWindowRect(ivBalanceNum)
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Leftover pocket views from earlier runs are cleared here, since spawnRedPocket adds new
        // ones each time.
        flAni.removeAllViews()
        if (rect != null) {
            if (location2 != null) {
                // Three pockets start 100 ms apart along the same path, giving a short trail.
                spawnRedPocket(rect, location2, overshoot, 0)
                spawnRedPocket(rect, location2, overshoot, 100)
                spawnRedPocket(rect, location2, overshoot, 200)
            }
        }
        if (rect != null) {
            if (location2 != null) {
                val set = AnimatorSet()
                // Scales 1 → 1.2 → 1 in 100 ms and repeats once, so the bump lasts 200 ms, the
                // same as the number roll.
                val valueAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.repeatCount = 1
                valueAnimator.duration = 100L
                valueAnimator.addUpdateListener {
                    ivBalanceNum.scaleX = it.animatedValue as Float
                    ivBalanceNum.scaleY = it.animatedValue as Float
                }
                val valueAnimator2 = ValueAnimator.ofFloat(0f, 1f)
                valueAnimator2.interpolator = LinearInterpolator()
                valueAnimator2.duration = 200L
                valueAnimator2.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // At the end the exact sum is written, replacing the width-trimmed text
                        // shown during the roll.
                        tvBalanceNum.text = NumberUtils.addDecimal(currentProgress, da).toString()
                    }
                })
                valueAnimator2.addUpdateListener {
                    // roll the balance up, keeping the width of the starting text
                    var text: String = NumberUtils.addDecimal(currentProgress, NumberUtils.multiplyDecimal(da, it.animatedValue.toString()).toString()).toString()
                    // Keeps the text the same length as the starting text. With a start of 1.20
                    // and da 0.30, halfway gives 1.35; a result rendered as 1.5 becomes 1.50, and
                    // 1.3500 is cut to 1.35.
                    val missing = currentProgress.length - text.length
                    if (missing > 0) {
                        for (i in 0 until missing) {
                            text += "0"
                        }
                    } else {
                        text = text.substring(0, currentProgress.length)
                    }
                    tvBalanceNum.text = text
                }
                set.playTogether(valueAnimator, valueAnimator2)
                set.startDelay = 500L
                set.start()
            }
        }
    }

    /**
     * Animation of little red packets
     * @param rect From location rect x y width height
     * @param location2 To rectangle position x y width height
     * @param overshoot The overshoot path
     * @param delay Delay time
     */
    private fun spawnRedPocket(rect: IntArray, location2: IntArray, overshoot: Float, delay: Long) {
        // Each pocket is sized like the source rect, with indexes 2 and 3 as width and height, and
        // placed on flAni by translation.
        val iv = ImageView(context)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        iv.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(iv, FrameLayout.LayoutParams(rect[2], rect[3]))
        val y1 = rect[1].toFloat() //from
        // The target is offset by half the size difference so the pocket's centre lands on the
        // target's centre. A 60 px pocket aimed at a 40 px icon at x 300 ends at x 290, both
        // centred on 320.
        val y2 = location2[1] - (rect[3] - location2[3]) / 2f  // to
        val x1 = rect[0].toFloat() // from
        val x2 = location2[0] - (rect[2] - location2[2]) / 2f //to
        val set = AnimatorSet()
        iv.translationY = y1
        iv.translationX = x1
        val valueAnimator1 = ValueAnimator.ofFloat(y1, y2)
        valueAnimator1.interpolator = LinearInterpolator()
        valueAnimator1.duration = 500L
        valueAnimator1.addUpdateListener { iv.translationY = it.animatedValue as Float }
        val valueAnimator2 = ValueAnimator.ofFloat(x1, x2)
        // Only the horizontal motion overshoots, so the path bows sideways past the target while
        // the vertical motion and the shrink to scale 0 stay linear over the same 500 ms.
        valueAnimator2.interpolator = OvershootInterpolator(overshoot)
        valueAnimator2.duration = 500L
        valueAnimator2.addUpdateListener { iv.translationX = it.animatedValue as Float }
        val valueAnimator3 = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator3.interpolator = LinearInterpolator()
        valueAnimator3.duration = 500L
        valueAnimator3.addUpdateListener {
            iv.scaleX = it.animatedValue as Float
            iv.scaleY = it.animatedValue as Float
        }
        set.playTogether(valueAnimator1, valueAnimator2, valueAnimator3)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        set.startDelay = delay
        set.start()
    }

    /**
     * Needs bean for the ad position. When the ad flow finishes, the caller's closeRunnable runs
     * first, then the cirque resumes and EpisodeInfo(1) is posted.
     */
    private fun startWatchBigVideo(cache: ValidCache, z: Boolean, closeRunnable: () -> Unit) {
        if (bean != null) {
            AdPreloadManager.instance.showAd(ActivityUtils.getTopActivity(), cache, bean!!.adPosition, progress) {
                closeRunnable()
                resumeCirqueAndNotify()
            }
        }
    }

    private fun startWatchVideo() {
        if (watchVideoListener != null) {
            // The current progress goes to the listener, and the reply decides between resuming
            // the cirque and showing the success dialog.
            watchVideoListener!!(progress) { result ->
                if (result == null) {
                    resumeCirqueAndNotify()
                } else {
                    fanliSuccessRedEnvelopeViewDialog.awardNumber = result
                    // Both dialog buttons end the same way: the position the dialog passes in,
                    // together with the awarded amount, drives the reward animation and the
                    // progress update.
                    fanliSuccessRedEnvelopeViewDialog.closeRunnable = Callback2 { doubleItSuccessRedEnvelopeViewDone(it, result) }
                    fanliSuccessRedEnvelopeViewDialog.goRunnable = Callback2 { doubleItSuccessRedEnvelopeViewDone(it, result) }
                    if (onGo != null) {
                        onGo!!()
                    }
                    // The cirque is paused, with EpisodeInfo(0), while the success dialog is up;
                    // doubleItSuccessRedEnvelopeViewDone resumes it.
                    pauseCirqueAndNotify()
                    fanliSuccessRedEnvelopeViewDialog.show()
                }
            }
        }
    }

    fun start(data: RadarRedpackBean?) {
        bean = data
        // Only status 0 with an award sets up the widget; any other data is only stored in bean.
        if (data != null && data.status == 0) {
            val award = data.award
            if (award != null) {
                visibility = View.VISIBLE
                total = award.total.toInt()
                // The count is clamped into 0..total, e.g. -1 becomes 0, and 7 with a total of 5
                // becomes 5.
                progress = award.count
                if (progress < 0) {
                    progress = 0
                }
                if (progress > total) {
                    progress = total
                }
                tvCircle.text = "$progress/$total"
                tvCircle.visibility = View.VISIBLE
                // A full counter swaps the text for the full tip. Otherwise the tip is hidden and
                // the widget is fully opaque for 15 s before dimming to 0.6.
                if (progress >= total) {
                    ivFullTip.alpha = 1f
                    tvFullTip.alpha = 1f
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    tvCircle.visibility = View.INVISIBLE
                } else {
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.INVISIBLE
                    tvFullTip.visibility = View.INVISIBLE
                    alpha = 1f
                    MainThreadPoster.postDelayed(Runnable {
                        alpha = 0.6f
                    }, 15000L)
                }
                // The cirque gets the duration and the number of packets left minus one, e.g.
                // total 5 and progress 2 give 2. Its callback adds one packet each time until
                // progress reaches total.
                doubleItRedEnvelopeCirqueView.start(award.duration.toInt(), total - progress - 1) {
                    if (progress < total) {
                        progress++
                        showBalanceNum(award)
                        tvCircle.visibility = View.VISIBLE
                        // On reaching the total, the widget is made fully opaque again for 15 s
                        // and the full tip fades in over 300 ms. The tip is registered in
                        // addedViews so destory can cancel that fade.
                        if (progress == total) {
                            alpha = 1f
                            MainThreadPoster.postDelayed(Runnable {
                                alpha = 0.6f
                            }, 15000L)
                            tvCircle.visibility = View.INVISIBLE
                            ivFullTip.alpha = 0f
                            tvFullTip.alpha = 0f
                            ivFullTip.visibility = View.VISIBLE
                            tvFullTip.visibility = View.VISIBLE
                            addedViews.add(ivFullTip)
                            ivFullTip.animate().setDuration(300L).alpha(1f).start()
                            tvFullTip.animate().setDuration(300L).alpha(1f).start()
                        }
                    }
                }
                if (!watched) {
                    // An empty cache set shows the small pocket icon, and any cached entry shows
                    // the big one.
                    AdPreloadManager.instance.cacheSetListener = { caches ->
                        if (caches.isEmpty()) {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    AdPreloadManager.instance.cacheSelectedListener = cacheCallback
                    // Each loaded ad pauses the cirque, posts EpisodeInfo(0), passes the scaled
                    // price to calculateDiscount, and only then starts the big video.
                    AdPreloadManager.instance.adLoadCallback = { show: Boolean, cache: ValidCache, closeRunnable: () -> Unit ->
                        if (!destroyed) {
                            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            doubleItRedEnvelopeCirqueView.pause()
                            EventBus.getDefault().post(EpisodeInfo(0))
                            DramaDataCenter.instance.calculateDiscount(NumberUtils.divideString(cache.price.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                                startWatchBigVideo(cache, show, closeRunnable)
                            }
                        }
                    }
                    // Registration is delayed by 1 s, after the listeners above are in place.
                    MainThreadPoster.postDelayed(Runnable { AdPreloadManager.instance.registerCacheListener() }, 1000L)
                    watched = true
                }
            }
        }
    }

    private fun showBalanceNum(award: RadarRedpackBean.RedPacketAward) {
        // The counter is refreshed right away, while the balance text arrives whenever
        // balanceRequester answers.
        if (bean != null) {
            balanceRequester?.invoke { balance -> tvBalanceNum.text = balance }
            tvCircle.text = "$progress/$total"
        }
    }

    /**
     * Marks the view as destroyed so late ad loads are ignored, then cancels every running
     * animation and removes the views added to flAni. It also destroys the cirque, unregisters the
     * cache listener and drops the callbacks.
     */
    fun destory() {
        destroyed = true
        for (v in addedViews) {
            val a = v.animate()
            a?.cancel()
        }
        addedViews.clear()
        if (tipAnimator != null) {
            tipAnimator!!.cancel()
        }
        if (cirqueAnimator != null) {
            cirqueAnimator!!.cancel()
        }
        flAni.removeAllViews()
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        doubleItRedEnvelopeCirqueView.destory()
        AdPreloadManager.instance.unregisterCacheListener()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)

        watchVideoListener = null
        onAllFinished = null
        fanliClickHandler = null
        balanceRequester = null
        awardCallback = null
        goCallback = null
        closeCallback = null
        onGo = null
        onClose = null
        onFinished = null
        if (dialogAnimator != null) {
            dialogAnimator!!.cancel()
        }
        if (bigPocketAnimator != null) {
            bigPocketAnimator!!.cancel()
        }
    }

    /**
     * Resumes the cirque, then asks for fresh details and derives the balance before the reward so
     * it can be rolled up. A showBalance of 5.80 with an award of 0.30 starts at 5.50 and ends at
     * 5.80.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        resumeCirqueAndNotify()
        DramaDataCenter.instance.loadDetail { balanceInfo ->
            val currentProgress = NumberUtils.subtractDecimal(balanceInfo.showBalance, addBalance)
            val cp = NumberUtils.formatNumeric(currentProgress.toString())
            showRewardAnimation(cp, addBalance, ivRedPocketPosition, 1f)
        }
        // The progress step and the ad list check are made right after loadDetail is requested,
        // not inside its callback.
        advanceOrFinish()
        AdPreloadManager.instance.checkAdLoadedList()
    }

    /**
     * With every packet collected, onAllFinished is told. Otherwise one collected packet is used
     * up, e.g. 3/5 becomes 2/5, and the cirque resumes without an event.
     */
    private fun advanceOrFinish() {
        if (progress == total) { //All red packets are opened
            if (onAllFinished != null) {
                onAllFinished!!()
            }
        } else {
            if (progress > 0) {
                progress--
                tvCircle.text = "$progress/$total" //Update number
            }
            doubleItRedEnvelopeCirqueView.resume()
        }
    }

    /**
     * Flies a big pocket from the red-pocket icon to the centre target, optionally popping and
     * shaking it first. It then plays the Lottie view and spreads a spinning light before calling
     * action. The restore function given to action flies the pocket back and then runs call.
     */
    private fun showBigPocket(
        shakeAnimation: Boolean,
        action: (IntArray, () -> Unit, () -> Unit) -> Unit,
        call: () -> Unit
    ) {
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        //Cancel the big red envelope and small red envelope associated animation, reset the icon
        if (dialogAnimator != null) {
            dialogAnimator!!.cancel()
        }
        if (bigPocketAnimator != null) {
            bigPocketAnimator!!.cancel()
        }
        // The icon is reset to the small pocket while the big one is animated as a separate view
        // over it.
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val rect1 = ViewRectHelper.getWindowRect(ivRedPocket)
        val rect2 = ViewRectHelper.getWindowRect(ivRadarRedPocketCenterAni)
        // If either window rect is unavailable, the sequence stops after the reset and action is
        // never called.
        if (rect1 != null) {
            if (rect2 != null) {
                val x1 = rect1[0].toFloat()
                val x2 = rect2[0] - (rect1[2] - rect2[2]) / 2f
                val y1 = rect1[1].toFloat()
                val y2 = rect2[1] - (rect1[3] - rect2[3]) / 2f
                // Views from a previous run are removed first, so only one pocket, light and
                // Lottie view exist at a time.
                if (pocketImage != null) {
                    try {
                        flAni.removeView(pocketImage)
                    } catch (e: Exception) {
                    }
                }
                if (lottieView != null) {
                    try {
                        flAni.removeView(lottieView)
                    } catch (e: Exception) {
                    }
                }
                if (lightView != null) {
                    try {
                        flAni.removeView(lightView)
                    } catch (e: Exception) {
                    }
                }
                if (bigPocketAnimator != null) {
                    bigPocketAnimator!!.cancel()
                }
                //Added a big red pocket
                val pocket = ImageView(context)
                pocket.scaleType = ImageView.ScaleType.FIT_XY
                pocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                flAni.addView(pocket, FrameLayout.LayoutParams(rect1[2], rect1[3]))
                //图片定位到正确的位置
                pocket.translationX = x1
                pocket.translationY = y1
                val list = mutableListOf<Animator>()
                var startDelay = 0L
                // The shake runs two pop-and-wobble cycles, 0–700 ms and 850–1550 ms, so the move
                // to the centre waits until 1700 ms. Without the shake it starts at once.
                if (shakeAnimation) { //Pop in and shake before moving
                    pocket.scaleX = 0f
                    pocket.scaleY = 0f
                    val valueAnimator1 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
                    valueAnimator1.interpolator = LinearInterpolator()
                    valueAnimator1.duration = 700L
                    valueAnimator1.addUpdateListener {
                        pocketImage?.scaleX = it.animatedValue as Float
                        pocketImage?.scaleY = it.animatedValue as Float
                    }
                    list.add(valueAnimator1)
                    val valueAnimator2 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
                    valueAnimator2.interpolator = LinearInterpolator()
                    valueAnimator2.duration = 700L
                    valueAnimator2.startDelay = 850
                    valueAnimator2.addUpdateListener {
                        pocketImage?.scaleX = it.animatedValue as Float
                        pocketImage?.scaleY = it.animatedValue as Float
                    }
                    list.add(valueAnimator2)
                    val valueAnimator3 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
                    valueAnimator3.interpolator = LinearInterpolator()
                    valueAnimator3.duration = 700L
                    valueAnimator3.addUpdateListener { pocketImage?.rotation = it.animatedValue as Float }
                    list.add(valueAnimator3)
                    val valueAnimator4 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
                    valueAnimator4.interpolator = LinearInterpolator()
                    valueAnimator4.duration = 700L
                    valueAnimator4.startDelay = 850
                    valueAnimator4.addUpdateListener { pocketImage?.rotation = it.animatedValue as Float }
                    list.add(valueAnimator4)
                    startDelay = 1700L
                }
                val valueAnimator1 = ValueAnimator.ofFloat(x1, x2)
                valueAnimator1.interpolator = AccelerateInterpolator()
                valueAnimator1.duration = 500L
                valueAnimator1.startDelay = startDelay
                valueAnimator1.addUpdateListener { pocketImage?.translationX = it.animatedValue as Float }
                list.add(valueAnimator1)
                val valueAnimator2 = ValueAnimator.ofFloat(y1, y2)
                valueAnimator2.interpolator = AccelerateInterpolator()
                valueAnimator2.duration = 500L
                valueAnimator2.startDelay = startDelay
                valueAnimator2.addUpdateListener { pocketImage?.translationY = it.animatedValue as Float }
                // When the vertical move ends, the pocket is swapped for the Lottie animation.
                // After 800 ms the light grows over 300 ms while spinning once every 10 s.
                valueAnimator2.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        pocketImage?.visibility = View.INVISIBLE
                        lottieView?.visibility = View.VISIBLE
                        lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.playAnimation()
                        if (bigPocketAnimator != null) {
                            bigPocketAnimator!!.cancel()
                        }
                        run {
                            val set = AnimatorSet()
                            val valueAnimator11 = ValueAnimator.ofFloat(0f, 1f)
                            valueAnimator11.interpolator = LinearInterpolator()
                            valueAnimator11.duration = 300L
                            valueAnimator11.addUpdateListener {
                                lightView?.scaleX = it.animatedValue as Float
                                lightView?.scaleY = it.animatedValue as Float
                            }
                            // Once the light is full size, action gets the centre rect and the
                            // same restore function as both its close and its go.
                            valueAnimator11.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // both dialog buttons send the big pocket back to where it started
                                    val restore: () -> Unit = {
                                        bigPocketAnimator?.cancel()
                                        lottieView?.visibility = View.INVISIBLE
                                        lightView?.visibility = View.INVISIBLE
                                        pocketImage?.visibility = View.VISIBLE
                                        val back = AnimatorSet()
                                        val backX = ValueAnimator.ofFloat(x2, x1)
                                        backX.addUpdateListener { pocketImage?.translationX = it.animatedValue as Float }
                                        val backY = ValueAnimator.ofFloat(y2, y1)
                                        backY.addUpdateListener { pocketImage?.translationY = it.animatedValue as Float }
                                        back.playTogether(backX, backY)
                                        back.duration = 500L
                                        back.addListener(object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                super.onAnimationEnd(animation)
                                                pocketImage?.visibility = View.INVISIBLE
                                                // call runs only after the pocket has flown back. A
                                                // cancel of dialogAnimator may also end this set
                                                // early, and call still runs.
                                                call()
                                            }
                                        })
                                        back.start()
                                        dialogAnimator = back
                                    }
                                    action(rect2, restore, restore)
                                }
                            })
                            val valueAnimator22 = ValueAnimator.ofFloat(0f, 360f)
                            valueAnimator22.interpolator = LinearInterpolator()
                            valueAnimator22.repeatCount = -1
                            valueAnimator22.duration = 10000L
                            valueAnimator22.addUpdateListener { lightView?.rotation = it.animatedValue as Float }
                            set.playTogether(valueAnimator11, valueAnimator22)
                            set.startDelay = 800
                            set.start()
                            bigPocketAnimator = set
                        }
                    }
                })
                list.add(valueAnimator2)
                run {
                    val set = AnimatorSet()
                    // All pieces are collected in one list and played together, with their own
                    // start delays keeping them in sequence.
                    set.playTogether(list)
                    set.start()
                    dialogAnimator = set
                }
                // The update listeners read the pocketImage field, so they drive this new pocket
                // from here on.
                pocketImage = pocket
                //Light shown behind the big pocket
                run {
                    val iv = ImageView(context)
                    iv.scaleX = 0f
                    iv.scaleY = 0f
                    iv.scaleType = ImageView.ScaleType.FIT_XY
                    iv.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
                    // The light is ab × ab pixels, centred in flAni, and starts at scale 0 until
                    // the arrival animation grows it.
                    val lp = FrameLayout.LayoutParams(ab, ab)
                    lp.gravity = Gravity.CENTER
                    flAni.addView(iv, lp)
                    lightView = iv
                }
                //Lottie view played when the pocket arrives
                run {
                    // The Lottie view fills flAni and stays invisible until the pocket arrives,
                    // when its assets and animation are set and played.
                    val iv = LottieAnimationView(context)
                    val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                    flAni.addView(iv, lp)
                    iv.visibility = View.INVISIBLE
                    lottieView = iv
                }
            }
        }
    }


    /** Callbacks of the big-packet steps, as the step classes (RadarRedPacketsViewStart*, WatchBigVideo*, WatchVideo*) read them. */
    fun showCallbackOf(): ((String?, String?, Boolean) -> Unit)? = onWithdrawSuccess
    /**
     * These accessors return the stored callback fields as last assigned.
     */
    fun bigVideoShowCallbackOf(): ((String?, Boolean) -> Unit)? = onBalanceSuccess
    fun bigVideoCloseCallbackOf(): ((String?, Boolean) -> Unit)? = onBalanceCancel
    fun bigVideoGoCallbackOf(): ((String?, Boolean) -> Unit)? = onBalanceFailure
    /**
     * destory clears onGo and onClose, so these two return null afterwards, while the withdraw and
     * balance callbacks keep their values.
     */
    fun watchVideoSuccessCallbackOf(): (() -> Unit)? = onGo
    fun watchVideoFailCallbackOf(): (() -> Unit)? = onClose

    /**
     * These entry points reach private members, so code holding a view can run the big-pocket
     * sequence, pause or resume with events, or apply a reward.
     */
    companion object {
        fun redPacketIconOf(view: RadarRedPacketsView): ImageView = view.ivRedPocket
        fun dialogOf(view: RadarRedPacketsView): RadarRedPacketsBigViewDialog = view.radarRedPacketsBigViewDialog
        fun bigVideoDialogOf(view: RadarRedPacketsView): FanliSuccessRedEnvelopeViewDialog = view.fanliSuccessRedEnvelopeViewDialog
        fun startAnimation(view: RadarRedPacketsView, shake: Boolean, action: (IntArray, () -> Unit, () -> Unit) -> Unit, call: () -> Unit) =
            view.showBigPocket(shake, action, call)
        /**
         * Pauses the cirque and posts EpisodeInfo(0); closeRadar is the matching resume with
         * EpisodeInfo(1).
         */
        fun prepareDialog(view: RadarRedPacketsView) = view.pauseCirqueAndNotify()
        fun closeRadar(view: RadarRedPacketsView) = view.resumeCirqueAndNotify()
        fun rewardReceived(view: RadarRedPacketsView, location: IntArray?, addBalance: String) =
            view.doubleItSuccessRedEnvelopeViewDone(location, addBalance)
    }
}
