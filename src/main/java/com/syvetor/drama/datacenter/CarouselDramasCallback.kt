/*
 * Ignores the fetch's success flag and passes the center's carousel dramas to callback, or null
 * when it has no play info.
 */
package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaUserInfo

internal class CarouselDramasCallback(
    private val callback: (List<DramaUserInfo.DramaConfigInfo.RecommendDrama>?) -> Unit,
    private val center: DramaDataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val playInfo = center.getPlayInfo()

        callback(playInfo?.carouselDramas)
    }
}
