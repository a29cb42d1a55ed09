package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (now, after a delay, or after the current frame of work),
 * and plain background work on a shared pool.
 */
public final class MainThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final ExecutorService background = Executors.newCachedThreadPool();

    private MainThreadPoster() {
    }

    /** Runs now when called on the main thread, else posts to it. */
    public static void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Always queues behind the work already waiting on the main thread. */
    public static void postLater(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void unschedule(Runnable runnable) {
        remove(runnable);
    }

    public static void cancel(Runnable runnable) {
        remove(runnable);
    }

    public static void runAsync(Runnable runnable) {
        background.execute(runnable);
    }
}
