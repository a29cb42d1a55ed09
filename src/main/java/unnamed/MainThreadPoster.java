package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread, or runs it on a worker thread. */
public final class MainThreadPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static void post(Runnable runnable) {
        if (runnable == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) return;
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        if (runnable == null) return;
        HANDLER.removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        remove(runnable);
    }

    public static void runAsync(Runnable runnable) {
        TaskRunner.getInstance().execute(runnable);
    }
}
