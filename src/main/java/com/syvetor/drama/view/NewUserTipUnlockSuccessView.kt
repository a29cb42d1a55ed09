/*
 * Shows a tip layout after an unlock succeeds and reports how the user deals with it. The layout
 * is inflated in init before anything else, because the lazily found child views read from that
 * inflated root. Attaching to a window sends one report. A tap on the close view sends another
 * report, then tells the registered UnlockListener, then records the click. The owner sets
 * listener and can move the animator view with updateAnimatorTopMargin.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.TipReporter

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var rootView: View
    /**
     * Each lookup runs on first use, which is after init has assigned rootView; the nullable type
     * lets a layout without this id skip its click setup.
     */
    private val tipRootLayout : ViewGroup? by lazy {
        rootView.findViewById(R.id.tip_root_cl)
    }
    private val closeView : View? by lazy {
        rootView.findViewById(R.id.close_v)
    }
    /**
     * Unlike the two lookups above, this type is non-null, so a layout without this id fails on
     * first access.
     */
    private val animatorView : KSNewUserTipAnimatorView by lazy {
        rootView.findViewById(R.id.animator_view)
    }
    /**
     * The owner sets this; while it is null, close taps are still reported but nobody is notified.
     */
    var listener : UnlockListener? = null

    init {
        // With attachToRoot true, the layout is added as a child of this view and the returned
        // root is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        tipRootLayout?.setOnClickListener {
            trackClick(it)
        }
        closeView?.setOnClickListener {
            val data = DramaProgress()
            // The source type here is the same value that the attach report below uses.
            data.dramaSourceType = 2
            TipReporter.trackEventType51(
                data, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            notifyListener()
            trackClick(it)
        }
        // The navigation bar is recoloured only when an Activity can be resolved from the context;
        // otherwise it is left as it is.
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = DramaProgress()
        data.dramaSourceType = 2
        TipReporter.trackTwoStringEvent(
            data, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    private fun trackClick(view : View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun updateAnimatorTopMargin(topMargin : Int) {
        animatorView.let {
            // The cast assumes the parent is a ConstraintLayout; any other parent throws
            // ClassCastException.
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            // The stroke width is taken off the requested offset, e.g. a topMargin of 100 with a
            // strokeWidth of 4 sets 96.
            lp.topMargin = (topMargin- it.strokeWidth).toInt()
            it.layoutParams = lp
        }
    }

    interface UnlockListener {
        fun onUnlock(view: View)
    }

    fun notifyListener() {
        listener?.onUnlock(this)
    }

    private fun getActivity(): Activity? {
        // An Activity context is used as it is, while a wrapped context is resolved through
        // ActivityUtils, which may return null.
        return when (context) {
            is Activity -> context as Activity
            else -> ActivityUtils.getActivityByContext(context)
        }
    }
}
