/*
 * Keeps loaded ads in a static map from a key to a list of entries, each holding its loader,
 * position type and load time. put wraps a loader's eCPM in a ValidCache and tells
 * CacheListenerManager's listeners, which run while the class lock is still held. getValidCaches
 * and getBestEcpm read the entries back and drop or skip any that are older than VALID_MS or whose
 * loader was destroyed. Every public method locks the class, so puts, removals and reads never
 * interleave.
 */
package com.telmeno.core.adcore.ad.loader;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Loaded ads kept for later show, by position id and position type. */
public final class ValidCacheHelper {
    /** A cached ad stays valid this long after its load. */
    public static final long VALID_MS = 30 * 60 * 1000L;

    /**
     * One cached ad: the ValidCache handed out to callers, plus the loader and load time used to
     * judge whether it is still valid.
     */
    private static final class Entry {
        final ValidCache cache;
        final int type;
        final long loadedAt;
        final AdLoader loader;

        Entry(ValidCache cache, int type, long loadedAt, AdLoader loader) {
            this.cache = cache;
            this.type = type;
            this.loadedAt = loadedAt;
            this.loader = loader;
        }
    }

    private static final Map<String, List<Entry>> CACHES = new HashMap<>();

    private ValidCacheHelper() {
    }

    public static synchronized void put(String key, int type, AdLoader loader) {
        // The id joins the source type, the placement id and the loader's identity hash with
        // underscores, so two loaders of one placement get different ids. value and cacheValue
        // both carry the eCPM as text, so 12.5 becomes "12.5". getSource() must not be null here.
        ValidCache cache = new ValidCache(loader.getSource().getSourceType() + "_" + loader.getPositionId() + "_" + System.identityHashCode(loader), loader.getEcpm());
        cache.setValue(String.valueOf(loader.getEcpm()));
        cache.setCacheValue(String.valueOf(loader.getEcpm()));
        List<Entry> list = CACHES.get(key);
        if (list == null) {
            list = new ArrayList<>();
            CACHES.put(key, list);
        }
        // Entries for a key are only ever appended, so putting the same loader twice keeps two
        // entries until remove drops both.
        list.add(new Entry(cache, type, System.currentTimeMillis(), loader));
        CacheListenerManager.getInstance().notifyAdded(cache);
    }

    /**
     * Matches by identity across every key and leaves emptied lists in the map.
     */
    public static synchronized void remove(AdLoader loader) {
        for (List<Entry> list : CACHES.values()) {
            Iterator<Entry> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().loader == loader) {
                    it.remove();
                }
            }
        }
    }

    /** The valid (loaded, unexpired, not destroyed) cached ads of a position and type, best eCPM first. */
    public static synchronized List<ValidCache> getValidCaches(String key, int type) {
        List<ValidCache> result = new ArrayList<>();
        List<Entry> list = CACHES.get(key);
        if (list == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        Iterator<Entry> it = list.iterator();
        while (it.hasNext()) {
            Entry e = it.next();
            // Pruning covers every type in this key's list, not only the type asked for. An entry
            // exactly VALID_MS (1,800,000 ms) old is still kept, because the test is strict.
            if (now - e.loadedAt > VALID_MS || e.loader.isDestroyed()) {
                it.remove();
                continue;
            }
            if (e.type == type) {
                result.add(e.cache);
            }
        }
        // The order comes from ValidCache's natural ordering.
        Collections.sort(result);
        return result;
    }

    /** The best eCPM among a slot's (placement id's) valid cached ads, of any position; null when none. */
    public static synchronized Double getBestEcpm(String slotId) {
        Double best = null;
        long now = System.currentTimeMillis();
        for (List<Entry> list : CACHES.values()) {
            for (Entry e : list) {
                // Unlike getValidCaches, this scan spans every key and prunes nothing. A null
                // slotId matches no entry, so the result is null. With entries at 3.0 and 5.0 for
                // the slot it returns 5.0, and on a tie the first one seen stays.
                if (now - e.loadedAt > VALID_MS || e.loader.isDestroyed() || slotId == null
                        || !slotId.equals(e.loader.getPositionId())) {
                    continue;
                }
                if (best == null || e.loader.getEcpm() > best) {
                    best = e.loader.getEcpm();
                }
            }
        }
        return best;
    }

    /**
     * Drops every entry without telling the listeners.
     */
    public static synchronized void clear() {
        CACHES.clear();
    }
}
