package com.telmeno.core.contentsdk.base;

/** Kind of content a content item holds. */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
