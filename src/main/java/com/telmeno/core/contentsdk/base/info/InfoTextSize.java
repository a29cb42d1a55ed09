package com.telmeno.core.contentsdk.base.info;

/** Text size of the news landing pages. */
public enum InfoTextSize {
    SMALL,
    REGULAR,
    LARGE
}
