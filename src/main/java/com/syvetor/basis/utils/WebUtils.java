package com.syvetor.basis.utils;

import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

import unnamed.MainThreadPoster;

/** Loads a URL in a background WebView so the page's cookies land in the app's web cookie store. */
public final class WebUtils {
    private WebUtils() {
    }

    /** GET `url`, or POST `postData` to it when given. */
    public static void openUrl(final String url, final String postData) {
        MainThreadPoster.post(() -> {
            WebView webView = new WebView(AppContext.getApplication());
            if (postData == null) {
                webView.loadUrl(url);
            } else {
                webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
            }
        });
    }
}
