/*
 * Whatever the success flag, passes the play info's member goods configs to callback, or null
 * without play info.
 */
package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaUserInfo

internal class MemberGoodsCallback(
    private val callback: (List<DramaUserInfo.MemberInfo.MemberGoods>?) -> Unit,
    private val center: DramaDataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val playInfo = center.getPlayInfo()

        callback(playInfo?.memberGoodsConfigs)
    }
}
