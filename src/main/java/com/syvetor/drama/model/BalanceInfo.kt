package com.syvetor.drama.model

/** The balance block of [DramaUserInfo], under its short name. */
typealias BalanceInfo = DramaUserInfo.BalanceInfo
