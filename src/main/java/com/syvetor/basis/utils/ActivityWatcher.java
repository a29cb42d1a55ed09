/*
 * Tracks activities through three calls: attach adds one to a list, onResumed records the latest
 * resumed one, and detach removes both traces again. Only weak references are held, so tracking
 * never keeps an activity from being collected. getTopActivity reads this state for
 * ActivityStackManager. Every instance method is synchronized on the single instance, so updates
 * and reads from different threads see one consistent list.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the app's live activities in start order and the one last resumed.
 */
public final class ActivityWatcher {
    private static final ActivityWatcher instance = new ActivityWatcher();
    /**
     * Kept in attach order, so the last entry is the most recent; entries whose activity was
     * collected stay until the next detach prunes them.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Null before the first onResumed and after the resumed activity is detached.
     */
    private WeakReference<Activity> resumed;

    private ActivityWatcher() {
    }

    public static ActivityWatcher getInstance() {
        return instance;
    }

    public synchronized void attach(Activity activity) {
        // Attaching the same activity twice adds two entries; one detach removes both, since it
        // drops every match.
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void onResumed(Activity activity) {
        // Not added to the list, so an activity resumed without attach is found only through this
        // field.
        resumed = new WeakReference<>(activity);
    }

    public synchronized void detach(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Removing through the iterator avoids ConcurrentModificationException, and cleared
            // references are swept in the same pass.
            if (a == null || a == activity) {
                it.remove();
            }
        }
        // Clears the slot only if it points at this activity, so detaching a background activity
        // keeps the current one.
        if (resumed != null && resumed.get() == activity) {
            resumed = null;
        }
    }

    /**
     * The resumed activity if it is still alive, else the last one attached.
     */
    synchronized Activity getTopActivity() {
        Activity top = resumed == null ? null : resumed.get();
        if (top != null && !top.isFinishing()) {
            return top;
        }
        // Walks from the end so the latest attached wins; finishing activities are skipped like
        // collected ones. Example: attach A, attach B, resume B, B finishing, so A is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }
}
