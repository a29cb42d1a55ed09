package com.syvetor.basis.componentprovider.web;

import wendu.dsbridge.DWebView;

/**
 * An object whose JavaScript-callable methods a web page may use; bound to one web view.
 */
public interface WebBusinessInterface {

    void onCreate(DWebView dWebView, WebViewListener injectJSContainer);

    void onDestroy(DWebView dWebView);
}
