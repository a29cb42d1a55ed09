package com.telmeno.core.contentsdk.base.info;

/** Told of the events of a news feed view. */
public interface InfoListener {
    void onLoadError(String message);

    void onAdClick();

    void onAdImpression(String message);

    void onContentClick();

    void onContentImpression(String message);
}
