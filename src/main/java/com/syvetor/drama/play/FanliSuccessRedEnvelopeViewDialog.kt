/*
 * Shows a non-cancellable dialog with a red envelope that fills in the awarded amount and the
 * account balance each time it starts. The host sets awardNumber, goRunnable and closeRunnable
 * before showing it. Either button captures the red envelope's window rectangle, dismisses the
 * dialog and hands that rectangle to the matching callback. The balance lines are filled from the
 * callback passed to loadDetail, not directly in onStart.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.util.NumberUtils
import com.syvetor.drama.util.ViewRectHelper
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.Callback2

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    var awardNumber: String? = null
    var goRunnable: Callback2<IntArray?, Unit>? = null
    var closeRunnable: Callback2<IntArray?, Unit>? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            val position = ivRedPocket?.let { ViewRectHelper.getWindowRect(it) }
            dismiss()
            closeRunnable?.invoke(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener { view ->
            val position = ivRedPocket?.let { ViewRectHelper.getWindowRect(it) }
            dismiss()
            goRunnable?.invoke(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onStart() {
        super.onStart()
        // A null awardNumber leaves whatever text the layout already holds.
        awardNumber?.let { tvBalanceNum?.text = it }

        DramaDataCenter.getPrimaryConfig().loadDetail {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // Shortfall to the minimum withdrawal, withdrawMinMoney minus showBalance; for example
            // 0.3 - 0.12 gives 0.18, so the hint is shown, while a zero or negative result clears
            // it instead.
            val m1 = NumberUtils.subtractDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (m1 > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(m1) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
