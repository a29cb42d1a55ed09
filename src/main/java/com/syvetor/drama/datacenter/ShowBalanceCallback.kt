/*
 * Turns balance info into display text. When a conversion value is given, the data center's
 * lookupKey builds the string from it; otherwise a decoded fixed string is used.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2

internal class ShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: Callback2<String, Unit>,
    private val dataCenter: DramaDataCenter
) : Callback2<DramaUserInfo.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: DramaUserInfo.BalanceInfo) {
        // TextUtils.isEmpty counts a zero-length string as empty, so "" takes the fallback branch.
        if (!TextUtils.isEmpty(convertBalance)) {
            // Either branch calls dealShowBalance exactly once.
            dealShowBalance.invoke(dataCenter.lookupKey(balanceInfo, convertBalance))
        } else {
            val currentBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dealShowBalance.invoke(currentBalanceStr)
        }
    }
}
