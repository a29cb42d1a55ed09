package com.syvetor.drama.innerbuy;

/** EventBus event: the membership (inner-buy) page has closed. */
public class InnerBuyClosedEvent {
}
