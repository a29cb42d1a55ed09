package com.telmeno.core.contentsdk.base;

/** A piece of content a module hands out (a fragment source, a list item). */
public interface ContentItem {
    ContentType getType();

    void release();
}
