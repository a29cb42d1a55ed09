/*
 * Configures DWebView instances with a fixed set of WebSettings and keeps a process-wide list of
 * weak references to every configured view, so that network image blocking can be switched for all
 * of them at once. Both configure methods register the view through registerWebView, and
 * setBlockNetworkImageForAll walks that shared list under the class lock, pruning references whose
 * views were collected. URL handling is split in two: handleUrlScheme decides whether to hand a
 * URL to another activity, and normalizeUrl prefixes or encodes a URL that fails the isValidUrl
 * pattern. The notify and dispatch helpers all funnel through dispatchJs, which chooses how to run
 * script by API level.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.basis.utils.WebViewUtils;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Weak references, so registration never keeps a view alive. The list is created lazily on the
     * first registration and is only read or changed while holding the WebViewHelper class lock.
     */
    private static ArrayList<WeakReference<DWebView>> liveWebViews;

    /**
     * Returned by encodeUrl when the charset lookup throws UnsupportedEncodingException.
     */
    public final static String fallbackUrl = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Configure WebView Instance without a page callback
     *
     * @param context   the context
     * @param webView instance of WebView
     */
    public static void configureWebView(Context context, DWebView webView, boolean debug) {
        // A null view is ignored silently, so nothing is configured or registered.
        if (webView == null) {
            return;
        }
        // setWebContentsDebuggingEnabled is static, so the debug flag applies to every WebView in
        // the process, not only to this one.
        if (Build.VERSION.SDK_INT >= 19) {
            DWebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings ws = webView.getSettings();
        // If the settings are unavailable, the view keeps only the chrome client and is not
        // registered.
        if (ws == null) {
            return;
        }
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);

        // File and content access are allowed here, unlike in configureWebViewWithCallback, but
        // file-scheme pages still cannot read other file or cross-origin URLs.
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);

        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);

        ws.setDatabaseEnabled(true);
        // The database path is an app-private directory from Context.getDir with mode 0. Only
        // webView is null-checked, so context must be non-null.
        ws.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0).getPath());
        ws.setGeolocationEnabled(true);

        // Registration happens before the remaining settings, so setBlockNetworkImageForAll
        // reaches this view even if a later step throws.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This only acts below API 17; see removeUnsafeJavascriptInterfaces.
        removeUnsafeJavascriptInterfaces(webView);
        WebViewUtils.init(webView);
        // The current user agent string is passed to DeviceInfo2.setChannel; the agent itself is
        // not changed here.
        String userAgentString = ws.getUserAgentString();
        DeviceInfo2.setChannel(userAgentString);
        ws.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Adds webView to liveWebViews once; a second call with the same instance returns early
     * without a duplicate. Matching uses identity (==), not equals.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (liveWebViews == null) {
                liveWebViews = new ArrayList<>();
            }

            // Stale references are collected first and removed after the loop, because removing
            // inside the for-each would throw ConcurrentModificationException.
            List<WeakReference> nullWebViews = new ArrayList<>();
            for (WeakReference<DWebView> dWebViewWeakReference : liveWebViews) {
                if (dWebViewWeakReference == null) {
                    nullWebViews.add(dWebViewWeakReference);
                    continue;
                }
                if (dWebViewWeakReference.get() == null) {
                    nullWebViews.add(dWebViewWeakReference);
                    continue;
                }
                if (dWebViewWeakReference.get() == webView) {
                    // Returning here skips the pruning below, so stale entries found earlier in
                    // the loop stay until a later call.
                    return;
                }
            }
            //移除空引用的webView
            liveWebViews.removeAll(nullWebViews);

            liveWebViews.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Configure WebView instance with a page callback.
     *
     * @param webView  instance of WebView
     * @param callback the callback, may be null
     */
    public static void configureWebViewWithCallback(DWebView webView, boolean debug, final PageCallback callback) {
        // Unlike configureWebView, this takes no Context and disables file access, the database
        // and geolocation. It also turns overscroll off and installs a WebViewClient that routes
        // events to callback.
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= 19) {
            DWebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings ws = webView.getSettings();
        if (ws == null) {
            return;
        }
        ws.setJavaScriptEnabled(true);//支持js

        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowContentAccess(true);

        ws.setAppCacheEnabled(true);//开启 H5(APPCache)缓存功能
        ws.setDomStorageEnabled(true);//开启 DOM storage API 功能
        ws.setUseWideViewPort(true);//页面适配手机屏幕大小
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);//支持放大缩小
        ws.setDisplayZoomControls(false);//是否显示缩放按钮
        ws.setAllowFileAccess(false);//禁止访问文件

        ws.setLoadsImagesAutomatically(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSupportMultipleWindows(false);

        ws.setDatabaseEnabled(false);
        ws.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Registration comes after all settings here, so image blocking reaches only views whose
        // setup got this far.
        registerWebView(webView);
        removeUnsafeJavascriptInterfaces(webView);
        String userAgentString = ws.getUserAgentString();
        DeviceInfo2.setChannel(userAgentString);
        ws.setMediaPlaybackRequiresUserGesture(false);
        // Replaces any WebViewClient already set on the view. When callback is null, both
        // overrides fall through to the default behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (callback != null) {
                    // A true result consumes the navigation. False leaves the decision to the base
                    // client, which lets the WebView load the URL itself.
                    if (callback.handleUrlLoading(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    // The callback runs before the superclass hook.
                    callback.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }
        });
    }


    /**
     * set block network image loading for all webView.
     */
    public static void setBlockNetworkImageForAll(boolean enable) {
        // For example, with three registered views of which one was collected, two get
        // setBlockNetworkImage(enable) and the stale reference is removed. If no view was ever
        // registered, the method returns without creating the list.
        synchronized (WebViewHelper.class) {
            if (liveWebViews == null) {
                return;
            }
            List<WeakReference> nullWebViews = new ArrayList<>();
            for (WeakReference<DWebView> dWebViewWeakReference : liveWebViews) {
                if (dWebViewWeakReference == null) {
                    nullWebViews.add(dWebViewWeakReference);
                    continue;
                }
                DWebView dWebView = dWebViewWeakReference.get();
                if (dWebView == null) {
                    nullWebViews.add(dWebViewWeakReference);
                    continue;
                }
                // A view whose settings are null stays in the list but is skipped.
                WebSettings webSettings = dWebView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(enable);
                }
            }
            //移除空引用的webView
            liveWebViews.removeAll(nullWebViews);
        }
    }

    /**
     * 防止意外的远程代码执行漏洞，API < 17
     */
    public static void removeUnsafeJavascriptInterfaces(WebView webView) {
        // From API 17 the method returns immediately; only older devices get the three named
        // interfaces removed.
        if (webView == null || Build.VERSION.SDK_INT >= 17) return;
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理URL
     */
    public static boolean handleUrlScheme(Context context, String url) {
        // url must be non-null, since startsWith runs before any null check. For either leading
        // prefix, an Intent is started only when the URL also ends with the given suffix.
        // Otherwise, or if startActivity throws, false is returned.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {

                }
            }
            return false;
        }

        // Any URL matched by isNonHttpUrl is reported as handled without starting anything.
        if (isNonHttpUrl(url)) {
            return true;
        }

        // All remaining URLs are handed to an Intent, and true is returned even when startActivity
        // throws.
        try {
            final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Returns true for null or for any of four prefixes, checked in order, so the first match
     * decides.
     */
    private static boolean isNonHttpUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 提交json数据到WebView
     *
     * @param webView WebView 实例
     * @param url     url
     * @param data    json数据
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        // Wraps data in an envelope: two fields set to 0 plus data under a third key. The UTF-8
        // bytes of its JSON text are then posted. If a put throws, the partly built object is
        // still posted.
        JSONObject in = new JSONObject();
        try {
            in.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            in.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            in.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = in.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // The same URL and body are also passed to the analytics helper after the real post.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * 销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        // From API 15 the view is first removed from its parent, so it is detached from the
        // hierarchy before being destroyed.
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            // Child views are removed before destroy; the view must not be used after this call.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 执行 js脚本
     */
    public static void evaluateScript(BaseWebView webView, String script) {
        // Null, empty or whitespace-only scripts are skipped. Any exception from evaluation is
        // printed rather than thrown.
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断url是否包含指定标记
     */
    public static boolean containsSchemeMarker(String url) {
        // True when url is non-null and contains either of two markers; a null url gives false.
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * 规范化URL，不匹配时进行编码
     */
    public static String normalizeUrl(String url) {
        // url must be non-null. A URL with the first prefix gets another string prepended before
        // validation. Any result that does not match isValidUrl is replaced by the encoded form
        // from encodeUrl.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (!WebViewHelper.isValidUrl(url)) {
            return WebViewHelper.encodeUrl(url);
        }
        return url;
    }

    public static boolean isValidUrl(String url) {
        // The pattern is compiled on every call, and the trimmed url must match it in full. Both
        // branches return result, so the outcome is simply that match.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        boolean result = pattern.matcher(url.trim()).matches();
        if (result) {
            return true;
        }
        return result;
    }

    public static String encodeUrl(String url) {
        try {
            // The whole URL is form-encoded and appended to a fixed prefix, so for example "a b/c"
            // becomes "a+b%2Fc".
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    public static boolean goBackIfPossible(WebView webView) {
        // webView must be non-null. Returns whether a back navigation was started.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void notifyVisible(DWebView webView) {
        dispatchJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyHidden(DWebView webView) {
        dispatchJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyDestroyed(DWebView webView) {
        dispatchJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchVisibilityEvent(DWebView webView, boolean enter) {
        // enter selects the first method name, otherwise the second; the chosen name is then sent
        // through dispatchJs.
        String method = enter ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchJs(webView, method);
    }

    private static void dispatchJs(DWebView webView, String method) {
        // webView must be non-null. From KitKat, the method name is appended to a fixed prefix and
        // evaluated with no result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + method, null);
        } else {
            // Before KitKat, a URL built from another fixed prefix and the method name is loaded
            // instead, and the same URL is also reported to the analytics helper.
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + method;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Callback interface for page/url events
     */
    public interface PageCallback {

        /**
         * Handle what to do with the URL being loaded
         *
         * @return true if the url is consumed, false if not
         */
        boolean handleUrlLoading(WebView webView, String url);

        /**
         * Called when a page has finished loading
         */
        void onPageLoaded(WebView webView, String url);
    }

}
