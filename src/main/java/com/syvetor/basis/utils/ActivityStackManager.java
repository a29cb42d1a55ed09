/*
 * Singleton that answers the foreground activity by asking ActivityWatcher, which does all the
 * tracking; it holds no state of its own.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

public final class ActivityStackManager {
    private static final ActivityStackManager instance = new ActivityStackManager();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /**
     * Null when no tracked activity is both alive and unfinished.
     */
    public Activity getTopActivity() {
        return ActivityWatcher.getInstance().getTopActivity();
    }
}
