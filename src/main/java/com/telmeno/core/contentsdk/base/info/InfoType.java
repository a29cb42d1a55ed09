package com.telmeno.core.contentsdk.base.info;

/** Kind of a news list item. */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
