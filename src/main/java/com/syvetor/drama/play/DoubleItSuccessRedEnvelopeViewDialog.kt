/*
 * Shows a success popup that cannot be cancelled, with the envelope amount and the user's balance.
 * Both buttons capture the pocket view's window rectangle, dismiss the dialog, pass the rectangle
 * to their callback, then report the click. onStart fills the amount from progressRedpackBean. It
 * then loads user detail from DramaDataCenter to show the balance and how far it is from the
 * withdrawal minimum.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.RedpackInfo
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.ViewRectHelper
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    var closeRunnable: Function1<IntArray?,Unit>? = null
    var goRunnable: Function1<IntArray?,Unit>? = null
    /**
     * Read only in onStart; when null the amount label keeps its layout text.
     */
    var progressRedpackBean: RedpackInfo? = null
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog;
    }

    override fun init() {
        super.init();
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Captured before dismiss while the view is still laid out; null when the pocket view
            // is absent.
            var globalPoint = ivRedPocket?.let { pocket -> ViewRectHelper.getWindowRect(pocket) }
            dismiss()
            closeRunnable?.invoke(globalPoint)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            var globalPoint = ivRedPocket?.let { pocket -> ViewRectHelper.getWindowRect(pocket) }
            dismiss()
            goRunnable?.invoke(globalPoint)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let { it ->
            tvBalanceNum?.text = "${NumberUtils.formatNumber(it.amount)}"
        }
        // The total and description labels are filled only when loadDetail calls back, and each
        // onStart requests the detail again.
        DramaDataCenter.getInstance().loadDetail {
            tvTotalBalanceNum?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.showBalance}"
            // Subtracts the balance from the minimum as decimal strings. For example, minimum 30
            // and balance 12.5 gives 17.5, which goes into the description. A zero or negative
            // result means the minimum is reached, and the description is cleared.
            var diff = NumberUtils.subtractDecimal("${it.withdrawMinMoney}", it.showBalance).toDouble()
            if (diff>0) {
                tvTotalBalanceDesc?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${NumberUtils.formatNumber(diff)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
