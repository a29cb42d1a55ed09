package com.syvetor.drama.innerbuy

/** Posted by DramaInnerBuyActivity when the inner-buy page closes. */
class InnerBuyClosedEvent
