/*
 * The web view sits in a SwipeRefreshLayout, with a horizontal ProgressBar added after it on top,
 * and a WebViewClient drives the load state. Page start clears loadFailed and may show the bar,
 * and a main-frame error sets the flag. Page finish hides the bar, stops the refresh spinner and
 * reports the outcome. The JavaScript interface is looked up once, on the first loadUrl, and
 * setCallbacks may run before or after that. destroy lets the interface release the view before
 * the view itself is destroyed.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.basis.componentprovider.web.WebBusinessInterface;
import com.syvetor.basis.componentprovider.web.WebViewListener;

import unnamed.ResultCallback2;

/**
 * A web page panel: BaseWebView inside a pull-to-refresh layout with a top progress bar.
 * The page gets the app's JavaScript interface (IWebBusinessService from ComponentProvider),
 * bound to the listener given by setCallbacks; the result callback hears true when a page
 * has loaded and false when it failed.
 */
public class QuanWebView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final BaseWebView webView;
    private final ProgressBar progressBar;

    private WebViewListener pageListener;
    /**
     * Handed to the JavaScript interface's onCreate; null until setCallbacks runs.
     */
    private WebViewListener jsListener;
    private WebBusinessInterface webInterface;
    private ResultCallback2<Boolean> resultCallback;
    /**
     * Gates only the showing of the bar at page start; finishing hides the bar either way.
     */
    private boolean progressEnabled = true;
    /**
     * Set on the first loadUrl even when no service or interface exists, so the lookup is never
     * retried.
     */
    private boolean initialized;
    /**
     * Reset at each page start and read at its finish, so it reflects the latest main-frame load.
     */
    private boolean loadFailed;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        webView = new BaseWebView(context);
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        // Added after the refresh layout, so it is drawn over the top edge of the page.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshLayout.setOnRefreshListener(() -> {
            // A pull reloads the current page; the spinner stops in onPageFinished.
            webView.reload();
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                if (progressEnabled) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count: a failed image or script leaves loadFailed
                // false, and the page still reports true. A null request is treated as a
                // main-frame request.
                if (request == null || request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                if (resultCallback != null) {
                    // Called for every finished load, including pull-to-refresh reloads. For
                    // example, a page whose main document failed reports false.
                    resultCallback.onResult(!loadFailed);
                }
            }
        });
    }

    public void enablePullToRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public void setCallbacks(WebViewListener pageListener, WebViewListener jsListener) {
        this.pageListener = pageListener;
        this.jsListener = jsListener;
        // Once the interface exists, onCreate is called on it again with the new jsListener.
        // Before the first load, the listener is only stored for loadUrl to use.
        if (webInterface != null) {
            webInterface.onCreate(webView, jsListener);
        }
    }

    public void setJavaScriptEnabled(boolean enabled) {
        webView.getSettings().setJavaScriptEnabled(enabled);
    }

    public void setProgressEnabled(boolean enabled) {
        progressEnabled = enabled;
        if (!enabled) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Loads a page; on the first load binds the app's JavaScript interface. clearHistory drops the back stack once loaded. */
    public void loadUrl(String url, boolean clearHistory) {
        if (!initialized) {
            initialized = true;
            IWebBusinessService service = ComponentProvider.getInstance().getWebBusinessService();
            if (service != null) {
                webInterface = service.getWebInterface();
                if (webInterface != null) {
                    // Uses whatever jsListener is set at this moment, which may still be null if
                    // setCallbacks has not run.
                    webInterface.onCreate(webView, jsListener);
                    webView.addJavascriptObject(webInterface, null);
                }
            }
        }
        webView.loadUrl(url);
        if (clearHistory) {
            webView.clearHistory();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public void setResultCallback(ResultCallback2<Boolean> callback) {
        this.resultCallback = callback;
    }

    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        if (webInterface != null) {
            // The interface is told first, while the web view is still alive.
            webInterface.onDestroy(webView);
        }
        webView.destroy();
    }
}
