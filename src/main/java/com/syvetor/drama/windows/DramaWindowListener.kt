package com.syvetor.drama.windows

import android.app.Activity

/**
 * A window shown over the app's activities. The overlay (DramaWindowManager) and the
 * WindowManager-based window (DramaOverlayWindow) each answer the calls they handle;
 * the rest do nothing by default.
 */
interface DramaWindowListener {

    fun shouldSkip(activity: Activity): Boolean = false

    fun attach(activity: Activity) {}

    fun onMessage(content: String) {}

    fun onEvent(activity: Activity, action: String) {}

    fun onActivityStop(activity: Activity) {}

    fun onActivityStart(activity: Activity) {}

    fun hide() {}

    fun isShowing(): Boolean = false

    fun onRelease() {}

    fun rememberFirstActivity(activity: Activity) {}

    fun onActivityShown(activity: Activity) {}

    fun isActivityVisited(activity: Activity): Boolean = false

    fun onPageStart(activity: Activity, pageName: String) {}

    fun reloadPage(activity: Activity) {}

    fun onDramaEvent(eventType: String) {}

    fun release() {}

    fun reload() {}

    fun handleBack(): Boolean = false

    /** Opens the window on the activity (the withdraw page lives in the overlay). */
    fun open(activity: Activity) {
        onActivityShown(activity)
    }
}
