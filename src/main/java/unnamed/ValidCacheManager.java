/*
 * Single shared entry point for looking up valid caches and registering cache listeners.
 * getInstance returns one instance. Each other method forwards straight to ValidCacheHelper or the
 * shared CacheListenerManager and returns their results unchanged. Behaviour on empty, duplicate
 * or unknown input therefore comes from those classes.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.telmeno.core.adcore.ad.loader.CacheListenerManager;
import com.telmeno.core.adcore.ad.loader.ValidCacheHelper;

import java.util.ArrayList;
import java.util.List;

public class ValidCacheManager {

    private final List<CacheListener<ValidCache>> listeners = new ArrayList<>();

    public static ValidCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Holder's static field is set up the first time Holder is touched, so the instance is
        // built on the first getInstance call. JVM class initialisation makes that creation happen
        // once, even across threads.
        ValidCacheManager instance = Holder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316699L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public List<ValidCache> getValidCaches(String key, int type) {
        long startTime = System.currentTimeMillis();
        List<ValidCache> caches = ValidCacheHelper.getValidCaches(key, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316699L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return caches;
    }

    public void addListener(CacheListener<ValidCache> cacheListener) {
        long startTime = System.currentTimeMillis();
        CacheListenerManager.getInstance().addListener(cacheListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316699L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean removeListener(CacheListener<ValidCache> cacheListener) {
        long startTime = System.currentTimeMillis();
        // The result comes from CacheListenerManager, so removal acts on the same registry that
        // addListener filled.
        boolean removed = CacheListenerManager.getInstance().removeListener(cacheListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316699L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return removed;
    }

    /**
     * The nested holder class defers creating the instance until getInstance first loads it.
     */
    private static final class Holder {
        private static final ValidCacheManager INSTANCE = new ValidCacheManager();
    }
}
