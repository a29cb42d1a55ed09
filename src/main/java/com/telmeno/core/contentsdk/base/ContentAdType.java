package com.telmeno.core.contentsdk.base;

/** Kind of ad a content-SDK ad callback reports on (no kind is named by the callers). */
public enum ContentAdType {
}
