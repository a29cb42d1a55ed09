package com.syvetor.drama.innerbuy

import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo.MemberInfo.MemberGoods

/**
 * The purchase page as its presenter sees it.
 */
interface InnerBuyView {
    /** The padded carousel list and the index to show first. */
    fun carouselDramasCallback(dramaItemList: List<DramaProgress?>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<MemberGoods>)

    /** Result of a purchase: success = the backend confirms membership; value = product id or message. */
    fun orderWithCommodityCallback(success: Boolean, value: String?)
}
