/*
 * Configures, registers and drives WebViews through static helpers that share one piece of state:
 * a lock-guarded list of weak references to registered views. setupWebView applies a permissive
 * configuration and registers the view, and setGlobalBlockNetworkImage later walks that list to
 * switch network image loading on every live registered view. setupDWebView applies a stricter
 * configuration and installs a WebViewClient that asks a WebViewListener, then openExternalUrl,
 * before falling back to default loading. The remaining helpers post JSON envelopes, normalize and
 * encode URLs, run fixed scripts through evaluateJs and tear views down.
 */
package com.syvetor.drama.review.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.basis.utils.WebViewTracker;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.DeviceInfo2;

import wendu.dsbridge.DWebView;

/**
 * Helpers for configuring, tracking and driving WebViews.
 */
public class WebViewHelper {

    /**
     * Holds weak references, so registering a view never keeps it alive. It stays null until the
     * first trackWebView call creates it, and it is read and changed only while holding the
     * WebViewHelper class monitor.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Computed once at class load and returned by encodeUrl when URLEncoder rejects the charset
     * name.
     */
    public static final String fallbackEncoded = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Turns on file access, database storage in an app-private directory and geolocation, then
     * registers the view with both trackWebView and WebViewTracker. A null view returns at once.
     * Null settings return after the chrome client is set but before the view is registered.
     */
    public static void setupWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This flag is process-wide, so it affects every WebView in the app, not just this
            // one.
            DWebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir returns the app-private directory, creating it if it does not yet exist, and its
        // path becomes the WebView database location.
        String path = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(path);
        webSettings.setGeolocationEnabled(true);

        // Registering here lets setGlobalBlockNetworkImage reach this view later. Calling setup
        // twice on one view leaves a single entry, because trackWebView skips views it already
        // holds.
        trackWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        WebViewTracker.track(webView);

        // Reads the user agent only after all settings above are applied and hands it to
        // DeviceInfo2.setChannel.
        DeviceInfo2.setChannel(webSettings.getUserAgentString());

        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * One pass both looks for the view and collects null or cleared references. For example, with
     * [ref to A, cleared ref], tracking B drops the cleared ref and appends B, giving [A, B].
     * Tracking A again returns at the first entry and leaves any later cleared refs for the next
     * call.
     */
    public static void trackWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> deletedReferences = new ArrayList<>();
            // Dead entries are only collected here and removed after the loop, because removing
            // inside a for-each would throw ConcurrentModificationException.
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    deletedReferences.add(webViewWeakReference);
                    continue;
                }
                DWebView view = webViewWeakReference.get();
                if (view == null) {
                    deletedReferences.add(webViewWeakReference);
                    continue;
                }
                if (view == webView) {
                    // already tracked
                    return;
                }
            }
            // drop references whose WebView has been collected
            webViews.removeAll(deletedReferences);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Compared with setupWebView, this turns file, file-URL and universal file access, database
     * storage and geolocation off, and allows content access. It does not register the view, so
     * setGlobalBlockNetworkImage skips it unless trackWebView is called separately.
     */
    public static void setupDWebView(final DWebView webView, boolean debug, final WebViewListener listener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);

        DeviceInfo2.setChannel(webSettings.getUserAgentString());

        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // The listener gets the first veto, then openExternalUrl. The default handling runs only
        // when openExternalUrl returns false, which happens only for URLs starting with one of its
        // two prefixes that it did not hand to an activity.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    if (listener.shouldOverrideUrl(view, url)) {
                        return true;
                    }
                }
                if (openExternalUrl(webView.getContext(), url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener is notified before the superclass handling runs, on every finished
                // page.
                if (listener != null) {
                    listener.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }


        });

    }


    /**
     * Applies the flag to each live registered view and prunes null or cleared references the same
     * way trackWebView does. It does nothing if no view has ever been registered.
     */
    public static void setGlobalBlockNetworkImage(boolean enabled) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> deletedReferences = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    deletedReferences.add(webViewWeakReference);
                    continue;
                }
                DWebView view = webViewWeakReference.get();
                if (view == null) {
                    deletedReferences.add(webViewWeakReference);
                    continue;
                }
                WebSettings settings = view.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(enabled);
                }
            }
            webViews.removeAll(deletedReferences);
        }
    }

    /**
     * On API levels below 17 this removes three named interfaces; on newer levels it leaves the
     * view unchanged.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * URLs with either leading prefix launch an activity only if they also end with the suffix.
     * They return true only when the launch succeeds, otherwise false. Every other URL returns
     * true, with a launch tried unless isSpecialScheme matches, so the caller treats it as handled
     * even when nothing started or the launch threw.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                }
            }
        } else {
            if (!isSpecialScheme(url)) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                } catch (Exception e) {

                }
            }
            return true;
        }
        return false;
    }

    /**
     * A null URL counts as special, so openExternalUrl builds no intent for it. Otherwise the URL
     * is special when it starts with any of the four prefixes.
     */
    private static boolean isSpecialScheme(String url) {
        if (url == null) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else {
            return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps data in an envelope with two numeric fields set to 0 and the payload under a third
     * key. If a put throws, the envelope is posted with only the fields added before it. The same
     * URL and UTF-8 bytes are then passed to SensorsDataAutoTrackHelper.postUrl2.
     */
    public static void postJson(WebView webView, String url, JSONObject data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * Detaches the view from its parent before removeAllViews and destroy. Below API 15 the parent
     * is left in place, and the cast expects any parent to be a ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Returns false for null and true when either substring appears anywhere in the URL.
     */
    public static boolean isSpecialUrl(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * A URL starting with the first prefix gets a second prefix prepended before validation. A
     * result that passes isValidUrl is returned untrimmed and unchanged; any other result is fully
     * URL-encoded by encodeUrl.
     */
    public static String normalizeUrl(String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isValidUrl(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    /**
     * Compiles the pattern on every call. Both the pattern and the input are trimmed, and
     * matches() requires the whole trimmed input to match, not just part of it.
     */
    public static boolean isValidUrl(String url) {
        Pattern p = null;
        Matcher m = null;
        boolean isurl = false;
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        p = Pattern.compile(regex.trim());
        m = p.matcher(url.trim());
        isurl = m.matches();
        return isurl;
    }

    /**
     * Encodes the entire string, including any scheme separators, and prepends a prefix. Only
     * UnsupportedEncodingException is caught, in which case fallbackEncoded is returned.
     */
    public static String encodeUrl(String url) {
        String encoded;
        try {
            encoded = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = fallbackEncoded;
        }
        return encoded;
    }

    /**
     * Returns false when there is no history to step back through, so callers can fall through to
     * their own back handling.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }


    /**
     * Runs a fixed script; this and the next two helpers differ only in the script they pass to
     * evaluateJs.
     */
    public static void runJsCommand(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateJs(webView, script);
    }

    public static void runJsAction(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateJs(webView, script);
    }

    public static void runJsEvent(DWebView webView) {
        String script = StringDecoder.decode(new byte[]{}, new byte[]{});
        evaluateJs(webView, script);
    }

    /**
     * Chooses one of two fixed scripts by the visible flag and runs it through evaluateJs.
     */
    public static void runJsToggle(DWebView webView, boolean visible) {
        String script;
        if (visible) {
            script = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            script = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        evaluateJs(webView, script);
    }

    /**
     * Runs the script via evaluateJavascript where available, otherwise through a loaded URL.
     */
    private static void evaluateJs(DWebView webView, String script) {
        // evaluateJavascript gets a null callback, so the script's result is discarded. Before
        // KitKat, the prefixed script is loaded as a URL instead, and the same string is also
        // passed to SensorsDataAutoTrackHelper.loadUrl2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        } else {
            String javascript = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            webView.loadUrl(javascript);
            SensorsDataAutoTrackHelper.loadUrl2(webView, javascript);
        }
    }


    /**
     * Supplied to setupDWebView. Returning true from shouldOverrideUrl ends URL handling before
     * openExternalUrl runs, and onPageLoaded runs for every finished page, ahead of the default
     * handling.
     */
    public interface WebViewListener {

        boolean shouldOverrideUrl(WebView view, String url);

        void onPageLoaded(WebView view, String url);

    }

}
