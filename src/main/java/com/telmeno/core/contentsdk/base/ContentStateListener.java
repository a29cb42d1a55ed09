package com.telmeno.core.contentsdk.base;

/** Told by a content view when its error or loading state changes (0 = shown). */
public interface ContentStateListener {
    void changeError(int state);

    void changeLoading(int state);
}
