/*
 * Shows a dialog with an expiry time and an open-now price, and reports taps through optional
 * Runnable callbacks that the caller assigns. Values set before init are kept in fields and copied
 * into the views once init finds them. Values set afterwards update the views directly.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    /**
     * Kept so that a price set before init still reaches the view once it exists.
     */
    private var openNowPrice: String = ""
    private var expireTime: String = ""

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        expireTimeTv = findViewById(R.id.expire_time_tv)
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        // An empty expiry leaves both the expiry and title texts at their layout defaults.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            // The title description is cleared only when the expiry equals one decoded constant;
            // any other expiry shows a second decoded text. setExpireTime applies the same rule.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice
        // Close and cancel both dismiss before running their callbacks.
        findViewById<View?>(R.id.close_iv)?.setOnClickListener { v ->
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Pay does not dismiss, so the dialog stays open unless onPayCallback closes it.
        findViewById<View?>(R.id.sure_tv)?.setOnClickListener { v ->
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        findViewById<View?>(R.id.cancel_tv)?.setOnClickListener { v ->
            dismiss()
            onLeaveCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun show() {
        super.show()
        // Runs only after super.show() returns.
        onShowCallback?.run()
    }

    /**
     * Before init the view fields are still null, so only the stored value changes, and init
     * applies it later.
     */
    fun setExpireTime(expire: String) {
        this.expireTime = expire
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expire) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expire
    }

    fun setOpenNowPrice(price: String) {
        this.openNowPrice = price
        openNowPriceTv?.text = price
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
