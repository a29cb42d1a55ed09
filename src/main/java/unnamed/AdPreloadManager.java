/*
 * Coordinates ad loads that share a position key so that a preload and ordinary loads for the same
 * key do not run side by side. Each request goes to a single-thread executor, so doPreload calls
 * run one at a time in submission order. The answer comes back through the callback: false tells
 * the caller to load now, true tells it to hold off. A preloading wrapper registers in loaders
 * with an empty queue, and later ordinary wrappers for that key join the queue. The preload's
 * listener loads the queued wrappers and drops the key when it finishes, while ordinary loads in
 * flight are tracked in loadingKeys.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager {

    /**
     * Maps a position key to a one-entry map from the registered preloading wrapper to the
     * wrappers queued behind it; the entry lives from registration until that preload loads or
     * fails.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>>> loaders = new ConcurrentHashMap<>();
    /**
     * Keys with an ordinary load in flight; a key is added when doPreload tells the caller to load
     * and removed by that wrapper's load or fail callback.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * One thread, so doPreload calls never overlap with one another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdPreloadManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final AdPreloadManager instance = new AdPreloadManager();
    }

    public void preload(final AdWrapper wrapper, final ResultCallback2<Boolean> callback) {
         executor.execute(() -> doPreload(wrapper, callback));
    }

    private void doPreload(final AdWrapper wrapper, final ResultCallback2<Boolean> callback) {
        String adKey = wrapper.getAdKey();
        // Without a key nothing can be grouped, so the caller is told to load straight away.
        if (TextUtils.isEmpty(adKey)) {
            callback.onResult(false);
            return;
        }
        LoaderKey loaderKey = new LoaderKey();
        loaderKey.ad = wrapper;

        if (wrapper.isPreloading()) {
            // An ordinary load for this key is already running, so this preload is skipped.
            if (loadingKeys.contains(adKey)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), wrapper.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onResult(true);
                return;
            }

            ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>> wrapperMap;
            if (loaders.containsKey(adKey)) {
                wrapperMap = loaders.get(adKey);
                if (wrapperMap == null) {
                    wrapperMap = new ConcurrentHashMap<>();
                }
            } else {
                wrapperMap = new ConcurrentHashMap<>();
                loaders.put(adKey, wrapperMap);
            }
            // A preload for this key is already registered, and a second one would duplicate it.
            if (!wrapperMap.isEmpty()) {
                callback.onResult(true);
                return;
            }
            wrapperMap.put(loaderKey, new CopyOnWriteArrayList<LoaderKey>());
            // once the preload finishes, load every wrapper queued behind it
            loaderKey.ad.addListener(new PreloadListener(wrapper) {
                @Override
                public void onAdLoaded() {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), wrapper.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final List<LoaderKey> list = findCachedList(wrapper);
                    if (list == null) {
                        return;
                    }
                    for (LoaderKey o : list) {
                        o.ad.load();
                    }
                    // Dropping the entry lets the next preload for this key register afresh.
                    loaders.remove(wrapper.getAdKey());
                }

                @Override
                public void onAdFailed(String s) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), wrapper.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final List<LoaderKey> list = findCachedList(wrapper);
                    if (list == null) {
                        return;
                    }
                    for (LoaderKey o : list) {
                        o.ad.load();
                    }
                    loaders.remove(wrapper.getAdKey());
                }

            });
            // False tells the preloading caller to start its own load now.
            callback.onResult(false);
            return;
        }

        // a preload for this key is pending: queue this wrapper behind it
        if (loaders.containsKey(adKey)) {
            ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>> wrapperMap = loaders.get(adKey);
            if (wrapperMap != null && !wrapperMap.isEmpty()) {
                Iterator<LoaderKey> iterator = wrapperMap.keySet().iterator();
                // Registration only happens into an empty map, so the map holds a single key, the
                // pending preload, and the first key is the one to queue behind.
                if (iterator.hasNext()) {
                    LoaderKey next = iterator.next();
                    CopyOnWriteArrayList<LoaderKey> copyOnWriteArrayList = wrapperMap.get(next);
                    if (copyOnWriteArrayList == null) {
                        copyOnWriteArrayList = new CopyOnWriteArrayList<>();
                        wrapperMap.put(next, copyOnWriteArrayList);
                    }
                    // Example: wrapper A preloads key k and is registered; wrapper B for k then
                    // arrives here, is appended to A's queue and told true, so B waits and is
                    // loaded from A's listener once A finishes.
                    copyOnWriteArrayList.add(loaderKey);
                    callback.onResult(true);
                    return;
                }
            }
        }
        // No preload is pending, so the key is marked busy until this load ends, which makes later
        // preloads for it back off at the loadingKeys check.
        loaderKey.ad.addListener(new PreloadListener(wrapper) {
            @Override
            public void onAdLoaded() {
                loadingKeys.remove(adKey);

            }

            @Override
            public void onAdFailed(String s) {
                loadingKeys.remove(adKey);
            }
        });
        loadingKeys.add(adKey);
        callback.onResult(false);
    }

    /**
     * Returns the first non-null queue in the key's map, which is the queue of its single
     * registered preload, or null when the key is null, absent or has no entry.
     */
    private List<LoaderKey> findCachedList(AdWrapper ad) {
        String adKey = ad.getAdKey();
        if (adKey == null) {
            return null;
        }
        if (loaders.containsKey(adKey)) {
            ConcurrentHashMap<LoaderKey, CopyOnWriteArrayList<LoaderKey>> wrapperMap = loaders.get(adKey);
            if (wrapperMap != null && !wrapperMap.isEmpty()) {
                for (LoaderKey key : wrapperMap.keySet()) {
                    CopyOnWriteArrayList<LoaderKey> list = wrapperMap.get(key);
                    if (list != null) {
                        return list;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Map key wrapping an AdWrapper; equality and hash delegate to the wrapper, and since
     * AdWrapper declares no equals, two keys match only when they hold the same wrapper instance.
     */
    private static class LoaderKey {

        private AdWrapper ad;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoaderKey)) {
                return false;
            }
            LoaderKey key = (LoaderKey) obj;
            return ad.equals(key.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Listener base that keeps the wrapper it was registered for; event methods it does not
     * override come from AdEventAdapter.
     */
    private static class PreloadListener extends AdEventAdapter {
        final AdWrapper wrapper;

        public PreloadListener(AdWrapper wrapper) {
            this.wrapper = wrapper;
        }
    }
}
