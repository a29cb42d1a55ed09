/*
 * A full-screen overlay with two stacked pages, each hosting a web fragment, that slides in over
 * an activity. showPageOne only stores the host activity and dismissal callback and loads the
 * first page's web fragment. showViewTwo then loads a feedback page for the given goods, shows the
 * overlay and slides page one up. It relies on the activity stored earlier; without it, the
 * feedback fragment and navigation bar colouring are skipped. Tapping page one's button swaps to
 * page two and starts a three-second countdown on a main-looper Handler. Page two's button hides
 * the overlay and runs the callback only once the count reaches zero, while dismiss() slides out
 * whichever page is visible.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.util.DimenUtils
import com.syvetor.vipgift.StringDecoder
import unnamed.DramaSensorsTracker

class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Run only from page two's button after the countdown ends; dismiss() never calls it.
     */
    private var dismissCallback: Runnable? = null
    /**
     * Passed to every tracker call; when null, showViewTwo leaves page two's web container without
     * a fragment.
     */
    private var dramaRecord: DramaUserInfo.MemberInfo.MemberGoods? = null
    /**
     * Null until showPageOne runs, and every use of it is skipped while it is null.
     */
    private var hostActivity: FragmentActivity? = null


    /**
     * The view lookups are lazy, so none may be touched before init inflates the layout.
     */
    private val viewOne: View by lazy {
        findViewById(R.id.view_one)
    }

    private    val onOneCloseClick= View.OnClickListener { v ->
        dismiss()
    }

    /**
     * Swaps pages without animation; page two sits in place because showViewTwo reset its
     * translationY to 0.
     */
    private val onViewOneButtonClick = View.OnClickListener { v ->
        viewOne.visibility = View.INVISIBLE
        viewTwo.visibility = View.VISIBLE
        DramaSensorsTracker.trackClick(dramaRecord, sourceId)
        // With 3, the button shows 3 now, then 2, 1 and 0 at one-second ticks; at 0 it returns to
        // full alpha and starts accepting taps.
        countdownSeconds = 3
        viewTwoButton.alpha = 0.5f
        updateCountdownText()

    }

    /**
     * Returns true when a slide-out was started and false when the overlay is already hidden or
     * neither page is visible; the overlay itself is hidden only when the animation ends.
     */
    fun dismiss() : Boolean {
        if (visibility == View.VISIBLE) {
            if (viewTwo.visibility == View.VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Page two slides down by its own height over 300 ms.
                viewTwo.animate().translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            hostActivity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            } else if (viewOne.visibility == View.VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                // Page one slides back to the same 400dp offset that showViewTwo starts it from.
                viewOne.animate().translationY(DimenUtils.getDimenPxFloat(R.dimen.gz_dp_400))
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            hostActivity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            }
        }
        return false
    }

    private val viewOneTitle: TextView by lazy {
        findViewById(R.id.view_one_title)
    }

    private val viewOneButton: View by lazy {
        findViewById(R.id.view_one_button)
    }

    private val oneVClose: View by lazy {
        findViewById(R.id.one_v_close)
    }
    private val viewTwo: View by lazy {
        findViewById(R.id.view_two)
    }

    private val viewTwoButton: TextView by lazy {
        findViewById(R.id.view_two_button)
    }

    private val twoVClose: View by lazy {
        findViewById(R.id.two_v_close)
    }

    // Seconds left before the second page's button can be used
    private var countdownSeconds = 3
    private val countdownHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Taps during the countdown are ignored; at zero the overlay is hidden at once, without the
     * slide that dismiss() uses.
     */
    private val onViewTwoButtonClick = View.OnClickListener { v ->
        if (countdownSeconds == 0) {
            visibility = View.INVISIBLE
            dismissCallback?.run()
            DramaSensorsTracker.trackExpose(dramaRecord, sourceId)

        }
    }

    private val onTwoCloseClick = View.OnClickListener { v ->
        dismiss()
    }

    init {
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)

        // Making the overlay clickable keeps touches on it from reaching the views beneath.
        this.isClickable = true
        oneVClose.setOnClickListener(onOneCloseClick)
        viewOneButton.setOnClickListener(onViewOneButtonClick)
        viewTwoButton.setOnClickListener(onViewTwoButtonClick)
        twoVClose.setOnClickListener(onTwoCloseClick)
        val appName = AppUtils.getAppName()
        // The title interleaves the app name, used twice, with two decoded text pieces.
        viewOneTitle.text = "${appName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${appName}${StringDecoder.decode(
            
            byteArrayOf(), byteArrayOf())}"

        // Stays hidden until showViewTwo makes it visible.
        visibility = View.INVISIBLE
    }

    /**
     * Each tick schedules the next one a second later until the count reaches zero, then enables
     * the button.
     */
    private fun updateCountdownText() {
        if (countdownSeconds == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$countdownSeconds${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            // Clearing pending ticks first keeps a single countdown chain if this runs again while
            // a tick is still queued.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdownSeconds--
                updateCountdownText()
            }, 1000)
        }
    }

    fun showPageOne(activity: FragmentActivity, onDismiss: Runnable) {
        this.dismissCallback = onDismiss
        hostActivity = activity
        // The route result is cast to Fragment, so a route resolving to anything else throws
        // ClassCastException.
        val fragment: Fragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaConstants.buildWebUserUrl())
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment
        // commitAllowingStateLoss lets the replacement go through even after the activity has
        // saved its state.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment).commitAllowingStateLoss()
    }

    /**
     * Stores the record and source for tracking, loads the feedback page for the record's
     * commodityId into page two, then shows page one sliding up over 300 ms.
     */
    fun showViewTwo(record: DramaUserInfo.MemberInfo.MemberGoods?, source: String) {
        dramaRecord = record
        sourceId = source

        record?.let {
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaConstants.buildFeedbackUrl(it.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).navigation() as Fragment
            hostActivity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()
        }

        visibility = View.VISIBLE
        viewOne.translationY = DimenUtils.getDimenPxFloat(R.dimen.gz_dp_400)
        viewOne.visibility = VISIBLE
        // Resets page two, which an earlier dismiss() may have moved down by its height.
        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE

        hostActivity?.let {
            // The navigation bar turns white while the overlay is shown; both dismiss paths set it
            // back to black.
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        viewOne.animate().cancel()
        // Clearing the listener matters because a dismiss listener left attached would hide the
        // overlay when this show animation ends.
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()


        DramaSensorsTracker.trackView(dramaRecord, sourceId)
    }

    /**
     * Set by showViewTwo and passed with dramaRecord to each tracker call.
     */
    private var sourceId: String? = null

}
