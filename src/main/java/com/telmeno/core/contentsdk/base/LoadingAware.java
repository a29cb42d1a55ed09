package com.telmeno.core.contentsdk.base;

/** A content view that reports its loading/error state to a listener. */
public interface LoadingAware {
    void setLoading(ContentStateListener listener);
}
