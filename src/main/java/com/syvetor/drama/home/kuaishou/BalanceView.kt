/*
 * Callback through which BalancePresenter hands loaded balance info to a screen.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.model.DramaUserInfo

interface BalanceView {
    fun balanceInfoCallback(info: DramaUserInfo.BalanceInfo)
}
