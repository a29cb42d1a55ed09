package com.syvetor.basis.componentprovider.web;

/**
 * The host of a web page, as the page's native interface sees it (e.g. the overlay's WebViewCallback).
 */
public interface WebViewListener {
}
