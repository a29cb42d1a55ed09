/*
 * Turns balance info into fanli display text. When a conversion value is given, the data center's
 * buildKey produces the string; otherwise a decoded fixed string is used.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2

internal class ShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: Callback2<String, Unit>,
    private val dataCenter: DramaDataCenter
) : Callback2<DramaUserInfo.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: DramaUserInfo.BalanceInfo) {
        // A zero-length conversion value falls through to the decoded fallback.
        if (!TextUtils.isEmpty(convertFanli)) {
            // Either branch calls dealShowFanli exactly once.
            dealShowFanli.invoke(dataCenter.buildKey(balanceInfo, convertFanli))
        } else {
            val currentBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dealShowFanli.invoke(currentBalanceStr)
        }
    }
}
