package com.syvetor.drama.innerbuy

/**
 * EventBus event: the purchase page has closed.
 */
class InnerBuyClosedEvent
