package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

/** Type of a content configuration (its wire names are hidden strings). */
public enum ContentConfigType {
    INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    HOT_SEARCH(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
