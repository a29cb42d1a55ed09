/*
 * Static helpers route Runnables to three places: the main thread, the cached pool through
 * CachedTaskRunner, or one lazily started HandlerThread used for delayed background work.
 * mainHandler and backgroundHandler are static fields, created on first need and then reused. The
 * two remove methods cancel pending callbacks only on a handler that already exists. Every
 * scheduling method ignores a null runnable. Tasks sent to the pool through runInBackground cannot
 * be cancelled here.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syvetor.vipgift.StringDecoder;

public class ThreadHelper {

    /**
     * Bound to the main looper and shared by runOnUiThread, postOnMainThreadDelayed and
     * removeMainCallbacks.
     */
    private static android.os.Handler mainHandler;
    /**
     * The thread that owns backgroundHandler's looper. It is started once and kept in this field.
     */
    private static HandlerThread handlerThread;
    /**
     * Receives only runInBackgroundDelayed work, so removeBackgroundCallbacks can cancel only
     * those posts.
     */
    private static Handler backgroundHandler;

    //runs synchronously when called on the main thread and alwaysPost is false, otherwise posts to the main thread
    public static void runOnUiThread(final Runnable runnable, boolean alwaysPost) {
        long start_1692001317369L = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start_1692001317369L;
            if (elapsed > 1692001317369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Double-checked creation under the ThreadHelper.class lock. ensureMainHandler is static
        // synchronized, so it takes the same lock and both paths agree on one handler.
        if (mainHandler == null) {
            synchronized (ThreadHelper.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        // Running inline finishes the runnable before this method returns. Posting queues it
        // behind any messages already pending on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper() && alwaysPost == false) {
            runnable.run();
        } else {

            mainHandler.post(runnable);
        }
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //always posts to the main thread
    public static void runOnUiThread(final Runnable runnable) {
        long start_1692001317369L = System.currentTimeMillis();
        // Passing true means that on the main thread, the code after this call runs before the
        // runnable does.
        runOnUiThread(runnable, true);
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //posts to the main thread after the given delay
    public static void postOnMainThreadDelayed(Runnable runnable, long delay) {
        long start_1692001317369L = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start_1692001317369L;
            if (elapsed > 1692001317369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureMainHandler();
        // The delay is in milliseconds. A delay of zero or less runs the runnable as soon as the
        // main looper reaches it.
        mainHandler.postDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily creates the main-thread handler while holding the ThreadHelper.class lock.
     */
    private static synchronized void ensureMainHandler() {
        long start_1692001317369L = System.currentTimeMillis();
        if (mainHandler == null) { mainHandler = new android.os.Handler(Looper.getMainLooper());}
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runInBackground(Runnable runnable) {
        long start_1692001317369L = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start_1692001317369L;
            if (elapsed > 1692001317369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts on a pool thread without delay, possibly alongside other tasks.
        CachedTaskRunner.execute(runnable);
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runInBackgroundDelayed(Runnable runnable, long delay) {
        long start_1692001317369L = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - start_1692001317369L;
            if (elapsed > 1692001317369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureBackgroundHandler();
        // All delayed background runnables share one thread, so they run one after another, and a
        // long one delays the rest.
        backgroundHandler.postDelayed(runnable, delay);
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //lazily starts the background thread and its handler
    private static void ensureBackgroundHandler() {
        long start_1692001317369L = System.currentTimeMillis();
        if (backgroundHandler == null) {


            synchronized (ThreadHelper.class) {
                if (backgroundHandler == null) {
                    // The thread is named with a string from StringDecoder.decode.
                    handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handlerThread.start();
                    // getLooper waits until the started thread has prepared its looper, which is
                    // why start comes first.
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void removeBackgroundCallbacks(Runnable runnable) {
        long start_1692001317369L = System.currentTimeMillis();
        // Reading the field once means the null check and the call use the same reference.
        Handler handler = backgroundHandler;
        // Removes only pending posts of this exact Runnable instance. A runnable that is already
        // running is not stopped.
        if (runnable != null && handler != null) {handler.removeCallbacks(runnable);}
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable runnable) {
        long start_1692001317369L = System.currentTimeMillis();
        // Same single read as in removeBackgroundCallbacks. If no main handler has been created
        // yet, nothing is removed.
        Handler handler = mainHandler;
        if (runnable != null && handler != null) {handler.removeCallbacks(runnable);}
        long elapsed = System.currentTimeMillis() - start_1692001317369L;
        if (elapsed > 1692001317369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
