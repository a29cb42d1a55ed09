package com.syvetor.basis.utils;

import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Common set-up of the app's web views.
 */
public class WebViewUtils {

    /** Lets the page keep its cookies, including those of embedded third-party frames. */
    public static void init(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }
}
