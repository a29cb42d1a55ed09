/*
 * Shows a reward counter bar with a balance, a level or ticket number, an avatar and a withdraw
 * entry, and animates reward gains onto it. refresh() fills the views from DramaDataCenter and
 * UserInfoManager and wires the avatar and withdraw clicks. dispatchLayout() sets the reward texts
 * and starts a pulse, a count-up and a floating "+N" tip through playBalanceAnimation. It then
 * launches three staggered icons per reward with playFlyAnimation, flying from caller-given
 * rectangles onto the counters. Pulse and tip AnimatorSets are kept per target view in
 * runningAnimators, so a repeat on the same view cancels the old set and detaching cancels all of
 * them.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.UserInfoManager
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.ViewRectHelper
import com.syvetor.vipgift.StringDecoder
import unnamed.GiftAppGate

class DramaBalanceView2 @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimationHost {

  /**
   * Resolved on first use. It is the start offset of the "+N" tip, which slides from dp64 down to
   * 0 in translationY.
   */
  private val dp64 by lazy {
    DimenUtils.getDimension(R.dimen.gz_dp_64)
  }

  /**
   * The layout must be inflated before any of the lazy findViewById fields at the end of the class
   * is first read. Because those fields are lazy, declaring them later does not matter.
   */
  init {
    inflate(context, R.layout.gz_drama_balance_2, this)
  }

  /**
   * Receives the same values that playBalanceAnimation's count update listener uses. It is
   * attached to the count animator, and onAnimationStart is its only override.
   */
  class CountTextListener(
    private val balance: String,
    private val addBalance: String,
    private val tvBalance: TextView?,
    private val unit: String,
  ) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {

    }

  }

  /**
   * Read by the avatar click listener at click time, so it reflects the latest fetched user info.
   * It is true when the nickname is non-empty and false when it is empty, and it is left unchanged
   * when the fetch returns null.
   */
  private var clickDisabled: Boolean = false
  /**
   * Starts three independent async loads, each writing only its own views, so they may finish in
   * any order. The click listeners are set again on every call, replacing the previous ones.
   */
  override fun refresh() {
    DramaDataCenter.instance.loadDetail {
      tvBalanceNum.text = it.showBalance
      tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    // Only the second callback value is used, and it is shown as the ticket number.
    DramaDataCenter.instance.fetchTimeAndLevel { _, l ->
      tvTicketNum.text = l.toString()
    }

    // A null result leaves both the avatar image and clickDisabled as they were.
    UserInfoManager.instance.fetchUserInfo(true) {
      if (it != null) {
        if (it.nickname.isNullOrEmpty()) {
          clickDisabled = false
          userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
          clickDisabled = true
          // The avatar URL falls back to defaultAvatarUrl when avatarUrl is null or empty, and the
          // image is cropped to a circle.
          Glide.with(userHeadIv.context)
            .load(if (it.avatarUrl.isNullOrEmpty()) it.defaultAvatarUrl else it.avatarUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(userHeadIv)
        }
      }
    }
    userHeadIv.setOnClickListener {
      if (clickDisabled) {
        return@setOnClickListener
      }
      val mainId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      val slotId = ComponentProvider.instance.getInitialization().getAdPosition()
        .getRealTimeDramaGoldCoinsAwardTaskCenterLandingPageSlot()
      // True only when GiftAppGate.isTargetApp passes and the decoded id equals the configured
      // landing-page slot. In that case the click only logs. Otherwise user info is reloaded and
      // refresh() runs again, which re-fetches everything and re-binds these listeners.
      val check = GiftAppGate.isTargetApp(context) && mainId == slotId
      if (check) {
        LogUtils.log(
          StringDecoder.decode(byteArrayOf(), byteArrayOf()),
          StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
      } else {
        UserInfoManager.instance.loadUserInfo {
          refresh()
        }
      }
    }

    withdrawals.setOnClickListener {
      // Does nothing when the context does not resolve to an Activity.
      ActivityUtils.getActivityByContext(context)?.let {
        DramaConstants.requestLoginRedirect(it)
      }
    }
  }


  /**
   * Keyed by the animated view: the counter layout for the pulse and count set, and the tip view
   * for the "+N" set. Each new set replaces the entry after the old one is cancelled.
   */
  private val runningAnimators = hashMapOf<View, AnimatorSet>()

  /**
   * confirmContainer and showInfoContainer are read in playFlyAnimation as [x, y, width, height]
   * start rectangles for the exp and balance icons. The two window rects taken here are read with
   * the same index layout as the fly targets.
   */
  override fun dispatchLayout(
    showAnimationContainer: ViewGroup,
    confirmContainer: IntArray?,
    showInfoContainer: IntArray?,
    userInfoDetail: UserInfoDetail
  ) {
    val ticketRect = ViewRectHelper.getWindowRect(ivTicketNum)
    val balanceRect = ViewRectHelper.getWindowRect(ivBalanceNum)

    //初始展示的奖励
    tvBalanceNum.text = userInfoDetail.userId.toString()
    tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    tvBalanceAdd.text = "+${userInfoDetail.userName}"
    tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
    tvExpAdd.text = "+${userInfoDetail.awardExp}"
    tvTicketNum.text = userInfoDetail.userLevel.toString()

    // Non-null only when awardExp > 0. A null value skips the exp fly-in. The exp pulse runs with
    // tvBalance null and an empty balance, so no count-up text is written.
    val ticket = if (userInfoDetail.awardExp <= 0) {
      null
    } else {
      playBalanceAnimation(
        llTicketNum,
        ivTicketNum,
        null,
        balance = "",
        addBalance = userInfoDetail.awardExp.toString(),
        llExpAddTip,
        unit = ""
      )
      ticketRect
    }

    // The count starts from the shown value minus the added amount, formatted by NumberUtils. Each
    // update then adds a growing fraction of the addition back. A null pocket, when awardBalance
    // <= 0, skips the balance fly-in.
    val pocket = if (userInfoDetail.awardBalance <= 0) {
      null
    } else {
      playBalanceAnimation(
        llBalanceNum,
        ivBalanceNum,
        tvBalanceNum,
        balance = NumberUtils.formatNumber(
          NumberUtils.subtractDecimal(
            userInfoDetail.userId, userInfoDetail.userName
          ).toDouble()
        ),
        addBalance = userInfoDetail.userName,
        llBalanceAddTip,
        ""
      )
      balanceRect
    }

    // Finished fly icons stay in the container at scale 0. This clear is what removes the previous
    // round's icons before new ones are added.
    showAnimationContainer.removeAllViews()

    // Three calls with delays of 0, 100 and 200 ms give a staggered stream of three icons per
    // reward.
    playFlyAnimation(
      confirmContainer, showInfoContainer, ticket, this, showAnimationContainer, pocket, 0
    )
    playFlyAnimation(
      confirmContainer, showInfoContainer, ticket, this, showAnimationContainer, pocket, 100
    )
    playFlyAnimation(
      confirmContainer, showInfoContainer, ticket, this, showAnimationContainer, pocket, 200
    )
  }

  /**
   * The two branches are independent. The exp branch builds its view only when
   * checkLotteryWithdraw calls back, so its delay counts from that moment, and the callback's
   * boolean picks the drawable. The balance branch starts at once.
   */
  private fun playFlyAnimation(
    confirmContainer: IntArray?,
    showInfoContainer: IntArray?,
    ticket: IntArray?,
    showRewardView: DramaBalanceView2,
    showAnimationContainer: ViewGroup,
    pocket: IntArray?,
    startDelay: Long
  ) {
    if (confirmContainer != null && ticket != null) {
      DramaDataCenter.instance.checkLotteryWithdraw {
        val flyView = ImageView(showRewardView.context)
        // The layout params carry only a size, so the view sits at the container's top-left and
        // translation places it at the start point.
        val layoutParams = FrameLayout.LayoutParams(
          confirmContainer[2], confirmContainer[3]
        )
        flyView.scaleType = ImageView.ScaleType.FIT_XY
        if (it) {
          flyView.setImageResource(R.drawable.hh_drama_detail_exp)
        } else {
          flyView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
        }
        showAnimationContainer.addView(flyView, layoutParams)

        val startX = confirmContainer[0].toFloat()
        // Centres the icon over the target. For a start width of 100, a target x of 300 and a
        // target width of 40, endX = 300 - (100 - 40) / 2 = 270. The icon's centre at 270 + 50 =
        // 320 then matches the target's centre at 300 + 20.
        val endX =
          (ticket[0] - (confirmContainer[2] - ticket[2]) / 2.0f)
        val startY = confirmContainer[1].toFloat()
        val endY = (ticket[1] - (confirmContainer[3] - ticket[3]) / 2.0f)

        flyView.translationX = startX
        flyView.translationY = startY

        val animatorSet = AnimatorSet()
        animatorSet.startDelay = startDelay
        val animator1 = ValueAnimator.ofFloat(startX, endX)
        // A strong overshoot on X only, while Y stays linear, bends the path. The scale from 1 to
        // 0 over the same 800 ms shrinks the icon onto the target's centre.
        animator1.interpolator = OvershootInterpolator(20f)
        animator1.duration = 800
        animator1.addUpdateListener { animation: ValueAnimator ->
          flyView.translationX = animation.animatedValue as Float
        }
        val animator2 = ValueAnimator.ofFloat(startY, endY)
        animator2.interpolator = LinearInterpolator()
        animator2.duration = 800
        animator2.addUpdateListener { animation: ValueAnimator ->
          flyView.translationY = animation.animatedValue as Float
        }
        val animator3 = ValueAnimator.ofFloat(1f, 0f)
        animator3.interpolator = LinearInterpolator()
        animator3.duration = 800
        animator3.addUpdateListener { animation: ValueAnimator ->
          flyView.scaleX = animation.animatedValue as Float
          flyView.scaleY = animation.animatedValue as Float
        }
        animatorSet.playTogether(animator1, animator2, animator3)
        animatorSet.start()
      }
    }

    if (showInfoContainer != null && pocket != null) {
      val flyView = ImageView(showRewardView.context)
      val layoutParams = FrameLayout.LayoutParams(
        showInfoContainer[2], showInfoContainer[3]
      )
      flyView.scaleType = ImageView.ScaleType.FIT_XY
      flyView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
      showAnimationContainer.addView(flyView, layoutParams)

      val startX = showInfoContainer[0].toFloat()
      val endX = (pocket[0] - (showInfoContainer[2] - pocket[2]) / 2.0f)
      val startY = showInfoContainer[1].toFloat()
      val endY = (pocket[1] - (showInfoContainer[3] - pocket[3]) / 2.0f)

      flyView.translationX = startX
      flyView.translationY = startY

      val animatorSet = AnimatorSet()
      val animator1 = ValueAnimator.ofFloat(startX, endX)
      // A milder overshoot with tension 1 and a 500 ms duration than the exp icon uses.
      animator1.interpolator = OvershootInterpolator(1f)
      animator1.duration = 500
      animator1.addUpdateListener { animation: ValueAnimator ->
        flyView.translationX = animation.animatedValue as Float
      }
      val animator2 = ValueAnimator.ofFloat(startY, endY)
      animator2.interpolator = LinearInterpolator()
      animator2.duration = 500
      animator2.addUpdateListener { animation: ValueAnimator ->
        flyView.translationY = animation.animatedValue as Float
      }
      val animator3 = ValueAnimator.ofFloat(1f, 0f)
      animator3.interpolator = LinearInterpolator()
      animator3.duration = 500
      animator3.addUpdateListener { animation: ValueAnimator ->
        flyView.scaleX = animation.animatedValue as Float
        flyView.scaleY = animation.animatedValue as Float
      }
      animatorSet.playTogether(animator1, animator2, animator3)
      animatorSet.startDelay = startDelay
      animatorSet.start()
    }

  }


  /**
   * Cancels any running set keyed by the same layout first, so repeated rewards restart rather
   * than stack. The count runs for 200 ms with no delay. The scale from 1 to 1.2 to 1 waits 500 ms
   * and, with repeatCount 1, pulses twice for 100 ms each, so the count has finished before the
   * pulse begins.
   */
  private fun playBalanceAnimation(
    balanceIconLay: View,
    balanceBgView: View,
    tvBalance: TextView?,
    balance: String,
    addBalance: String,
    tvBalanceAdd: View?,
    unit: String
  ) {
    runningAnimators[balanceIconLay]?.cancel()
    val animatorSet1 = AnimatorSet()
    val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
    scaleAnimator.interpolator = LinearInterpolator()
    scaleAnimator.repeatCount = 1
    scaleAnimator.startDelay = 500
    scaleAnimator.duration = 100
    scaleAnimator.addUpdateListener { animation: ValueAnimator? ->
      balanceBgView.scaleX = animation?.animatedValue as Float
      balanceBgView.scaleY = animation.animatedValue as Float
    }

    val countAnimator = ValueAnimator.ofFloat(0f, 1f)
    countAnimator.interpolator = LinearInterpolator()
    countAnimator.duration = 200
    countAnimator.addListener(
      CountTextListener(
        balance = balance,
        addBalance = addBalance,
        tvBalance = tvBalance,
        unit = unit
      )
    )
    // Skipped for an empty balance, which is the exp path. The result is the sum of balance and
    // addBalance times the animated fraction.
    countAnimator.addUpdateListener { animation: ValueAnimator ->
      if (TextUtils.isEmpty(balance)) {
        return@addUpdateListener
      }
      var result =
        NumberUtils.formatSum(
          balance, NumberUtils.multiplyDecimal(
            addBalance, animation.animatedValue.toString()
          ).toString()
        )
      // Forces the text to the length of balance, keeping its width steady. With balance "1.50", a
      // result "1.6" is padded to "1.60" and a result "1.625" is cut to "1.62".
      val formatlen = balance.length - result.length
      if (formatlen > 0) {
        for (i in 0 until formatlen) {
          result += "0"
        }
      } else {
        result = result.substring(0, balance.length)
      }
      tvBalance?.text = result + unit
    }
    animatorSet1.playTogether(scaleAnimator, countAnimator)

    runningAnimators[balanceIconLay] = animatorSet1
    animatorSet1.start()

    if (tvBalanceAdd != null) {
      // The tip is hidden and offset before the 400 ms start delay so it does not flash in place.
      // The sequence of 100 ms fade-in, 1000 ms rise and 100 ms fade-out shows it from about 400
      // to 1600 ms. It then stays VISIBLE at alpha 0.
      tvBalanceAdd.alpha = 0f
      tvBalanceAdd.visibility = View.VISIBLE
      tvBalanceAdd.translationY = dp64
      runningAnimators[tvBalanceAdd]?.cancel()
      val animatorSet = AnimatorSet()
      val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
      fadeInAnimator.interpolator = LinearInterpolator()
      fadeInAnimator.duration = 100
      fadeInAnimator.addUpdateListener { animation: ValueAnimator ->
        tvBalanceAdd.alpha = animation.animatedValue as Float
      }
      val upAnimator = ValueAnimator.ofFloat(dp64, 0f)
      upAnimator.interpolator = LinearInterpolator()
      upAnimator.duration = 1000
      upAnimator.addUpdateListener { animation: ValueAnimator ->
        tvBalanceAdd.translationY = animation.animatedValue as Float
      }

      val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f)
      fadeOutAnimator.interpolator = LinearInterpolator()
      fadeOutAnimator.duration = 100
      fadeOutAnimator.addUpdateListener { animation: ValueAnimator ->
        tvBalanceAdd.alpha = animation.animatedValue as Float
      }
      animatorSet.playSequentially(fadeInAnimator, upAnimator, fadeOutAnimator)
      animatorSet.startDelay = 400
      runningAnimators[tvBalanceAdd] = animatorSet
      animatorSet.start()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Only the pulse, count and tip sets are stored in the map, so only those are cancelled here.
    runningAnimators.forEach { (view, animator) -> animator.cancel() }
  }

  /**
   * Each lookup runs once, on first access after the init-time inflation.
   */
  private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }

  private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }

  private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }

  private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }

  private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }

  private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }

  private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }

  private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }

  private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }

  private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }

  private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }

  private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }

  private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }

  private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

  private val userHeadIv: ImageView by lazy { findViewById(R.id.user_head_iv) }

  private val withdrawals: View by lazy { findViewById(R.id.withdrawals) }
}
