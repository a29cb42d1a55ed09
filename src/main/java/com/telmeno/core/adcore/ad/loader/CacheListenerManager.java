/*
 * Keeps one shared list of cache listeners and calls each one with the ValidCache that
 * ValidCacheHelper.put has just added. Registering, removing and notifying all lock the singleton,
 * but the listeners run outside that lock on a snapshot of the list.
 */
package com.telmeno.core.adcore.ad.loader;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheListener;

/** Listeners told when a loaded ad enters the cache. */
public final class CacheListenerManager {
    private static final CacheListenerManager INSTANCE = new CacheListenerManager();
    private final List<CacheListener<ValidCache>> listeners = new ArrayList<>();

    public static CacheListenerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(CacheListener<ValidCache> listener) {
        listeners.add(listener);
    }

    public synchronized boolean removeListener(CacheListener<ValidCache> listener) {
        return listeners.remove(listener);
    }

    /**
     * A listener may add or remove listeners from inside its callback without disturbing this
     * loop; the change takes effect from the next notification.
     */
    void notifyAdded(ValidCache cache) {
        List<CacheListener<ValidCache>> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (CacheListener<ValidCache> l : copy) {
            l.onCacheAdded(cache);
        }
    }
}
