/*
 * Process-wide entry point for recording statistics events. record passes each event through a
 * StatEventFilter and hands the events it keeps to a StatCacheNetController; flush forwards
 * straight to that same store. getInstance creates the single instance lazily, using
 * double-checked locking on a volatile field. setFilter installs the filter and also registers an
 * activity lifecycle listener that counts started activities and flushes the store once none
 * remain, so cached events are pushed when the app goes to the background. setFilter must run
 * before record, because record reads the filter without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;
import com.telmeno.core.statistics.support.StatEventFilter;

import org.json.JSONObject;

/**
 * 缓存上报管理器
 */
public final class StatCacheManager implements StatStore {
    /**
     * Volatile so that a thread which sees a non-null reference outside the lock also sees the
     * fully constructed manager.
     */
    private static volatile StatCacheManager instance;
    /**
     * The delegate that does the actual caching and sending. It is fixed at construction and
     * shared by record and flush.
     */
    private final StatStore store;
    /**
     * Decides which events are dropped. It stays null until setFilter is called.
     */
    private StatEventFilter filter;

    /**
     * Private so that getInstance is the only way to build the manager.
     */
    private StatCacheManager(Context context) {
        store = new StatCacheNetController(context);
    }

    /**
     * Only the call that creates the instance uses the context; later calls return the existing
     * manager and ignore their argument. The second null check inside the lock stops two threads
     * that both saw null from each building a manager. A Throwable thrown during construction is
     * rethrown and leaves instance null, so a later call tries again.
     */
    public static StatCacheManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StatCacheManager.class) {
                    if (instance == null) {
                        instance = new StatCacheManager(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StatCacheManager result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The Application comes from the IModuleSceneAdService found through ServiceLocator. Each call
     * registers one more listener with its own activeCount, so repeated calls add listeners that
     * each decide on flushing independently.
     */
    public void setFilter(StatEventFilter filter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.filter = filter;
        //注册activity生命周期，当所有activity stop时会触发一个缓存的上报
        final Application application = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities started but not yet stopped since this listener was registered.
            // Activities started before registration are not counted: if one of them stops, the
            // count goes from 0 to -1 and flushWhenIdle still flushes.
            private int activeCount;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                // Paired with the decrement in onActivityStopped. When moving from activity A to
                // B, Android starts B before it stops A, so the count stays above zero during the
                // switch and no flush happens.
                activeCount++;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                // The decrement happens before the idle check so the stopping activity itself no
                // longer counts.
                activeCount--;
                //flushWhenIdle()但当所有activity都stop了，表明app进入了后台。
                flushWhenIdle();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes only when the count is zero or below; any positive count returns without
            // touching the store.
            private void flushWhenIdle() {
                long currentTimeMillis = System.currentTimeMillis();
                if (activeCount > 0) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001317278L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The qualified this reaches the outer manager's flush, which forwards to the
                // store.
                StatCacheManager.this.flush();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317278L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Events the filter rejects only produce a debug log line containing their name and never
     * reach the store.
     */
    @Override
    public void record(String eventName, JSONObject content) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!filter.shouldFilter(eventName, content)) {
            store.record(eventName, content);
        } else {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates directly, with no filtering. The lifecycle listener also calls this when no
     * started activity remains.
     */
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        store.flush();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
