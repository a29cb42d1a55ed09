package com.syvetor.drama.web

import com.syvetor.basis.componentprovider.web.WebViewListener

/**
 * The overlay's side of its page: the areas where touches reach the page, and whether the page shows a panel.
 */
interface WebViewCallback : WebViewListener {

    fun onDisableTouchAreasChanged(list: List<DisableTouchAreaBean>)

    fun onOverlayVisibleChanged(flag: Boolean)
}
