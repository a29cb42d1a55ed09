/*
 * Static facade that hands Runnables to ThreadHelper. post and postDelayed target the main thread,
 * while runInBackground and runInBackgroundDelayed target background execution. It keeps no queue
 * or state of its own, so ordering, timing and error handling are whatever ThreadHelper provides.
 */
package unnamed;

public final class AdTaskScheduler {

    /**
     * Passes the task to ThreadHelper.runOnUiThread unchanged.
     */
    public static void post(Runnable task) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnUiThread(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * delayedMs is passed to ThreadHelper unchanged, and the task then runs on the main thread.
     */
    public static void postDelayed(Runnable task, long delayedMs) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postOnMainThreadDelayed(task, delayedMs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * Passes the task to ThreadHelper for background execution. This method does not wait for it
     * to finish.
     */
    public static void runInBackground(Runnable task) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runInBackground(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }

    /**
     * Like runInBackground, but ThreadHelper receives the delay in milliseconds as given, with no
     * check for zero or negative values.
     */
    public static void runInBackgroundDelayed(Runnable task, long delayedMs) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runInBackgroundDelayed(task, delayedMs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] key = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, key));
        }
    }
}
