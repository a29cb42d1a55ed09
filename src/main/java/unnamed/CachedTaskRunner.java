/*
 * Runs Runnable tasks on one process-wide cached thread pool. The static execute fetches the
 * shared instance through getInstance and hands the task to post, which passes it to the pool. The
 * instance is created lazily the first time getInstance is called. Each method also measures its
 * own elapsed milliseconds and prints that figure only when it exceeds a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.Executors;

public class CachedTaskRunner {

    /**
     * Executors.newCachedThreadPool starts threads on demand and reuses idle ones, so tasks posted
     * together may run concurrently and finish in any order.
     */
    private final java.util.concurrent.ExecutorService executor;

    /**
     * The constructor is private, so InstanceHolder holds the only instance.
     */
    private CachedTaskRunner() {
        executor = Executors.newCachedThreadPool();
    }

    public static void execute(Runnable task) {
        long start_1692001317368L = System.currentTimeMillis();
        getInstance().post(task);
        long elapsed = System.currentTimeMillis() - start_1692001317368L;
        if (elapsed > 1692001317368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first read of instance, so the
     * pool is built lazily and exactly once under class-initialization locking.
     */
    private static class InstanceHolder {
        private static final CachedTaskRunner instance = new CachedTaskRunner();
    }

    public static CachedTaskRunner getInstance() {
        long start_1692001317368L = System.currentTimeMillis();
        CachedTaskRunner  CachedTaskRunner_result=InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - start_1692001317368L;
        if (elapsed > 1692001317368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return CachedTaskRunner_result;
    }

    public void post(Runnable task) {
        long start_1692001317368L = System.currentTimeMillis();
        // The call returns without waiting for the task, and any exception the task throws
        // surfaces on a pool thread rather than in the caller.
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - start_1692001317368L;
        if (elapsed > 1692001317368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
