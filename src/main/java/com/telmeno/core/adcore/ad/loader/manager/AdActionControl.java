package com.telmeno.core.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telmeno.core.adcore.core.AdContextProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Watches what a video ad's show does: whether one of the network's ad screens came up while a show
 * was monitored, and whether a shown ad repeats the resource (request id) shown before it.
 */
public final class AdActionControl {
    private static final AdActionControl INSTANCE = new AdActionControl();

    private final Map<String, Set<String>> monitors = new HashMap<>();
    private final Set<String> seen = new HashSet<>();
    private final Map<String, String> lastResource = new HashMap<>();
    private boolean lastSame;
    private boolean registered;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    /** Starts watching for the named ad screens (activity class names) of a show. */
    public synchronized void startMonitor(String key, List<String> screenNames) {
        monitors.put(key, new HashSet<>(screenNames));
        seen.remove(key);
        register();
    }

    /** Ends the watch; true when one of its screens came up meanwhile. */
    public synchronized boolean stopMonitor(String key) {
        monitors.remove(key);
        return seen.remove(key);
    }

    /** Keeps the request id of the shown ad of a kind; true when it is the one shown before. */
    public synchronized boolean saveResuourceId(String kind, String requestId) {
        String last = lastResource.put(kind, requestId);
        lastSame = requestId != null && requestId.equals(last);
        return lastSame;
    }

    /** Whether the ad being clicked repeats the resource shown before it. */
    public synchronized boolean isClickSame() {
        return lastSame;
    }

    private synchronized void onScreen(Activity activity) {
        String name = activity.getClass().getName();
        for (Map.Entry<String, Set<String>> e : monitors.entrySet()) {
            if (e.getValue().contains(name)) {
                seen.add(e.getKey());
            }
        }
    }

    private void register() {
        Application app = AdContextProvider.getApplication();
        if (registered || app == null) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { onScreen(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { onScreen(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }
}
