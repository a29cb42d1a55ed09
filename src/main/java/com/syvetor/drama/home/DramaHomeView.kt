/*
 * Each kind of account result arrives through its own method; only userModeCallback and
 * userBindInfoCallback take a nullable value, so implementers must handle null there and may rely
 * on non-null everywhere else.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DramaHeatGroup
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo

/** What AccountPresenter delivers to a home page. */
interface DramaHomeView {
    fun dramaListHistoryCallback(dramaList: List<DramaProgress>)

    fun userModeCallback(userMode: String?)

    fun userLevelCallback(userLevel: Int)

    fun userBindInfoCallback(userIconUrl: String?)

    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaHeatGroup>)

    fun balanceInfoCallback(balanceInfo: DramaUserInfo.BalanceInfo)
}
