/*
 * Has the same shape as CachedTaskRunner but uses a single-thread executor, so tasks given to one
 * instance run one at a time in submission order. The static execute goes through the lazily
 * created shared instance. The public constructor also allows separate instances, each with its
 * own thread and queue, and those give no ordering relative to each other.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleTaskRunner {

    private final ExecutorService executor;

    public SingleTaskRunner() {
        // The single-thread executor queues tasks without bound. If a task throws, a replacement
        // thread runs the tasks that follow.
        executor = Executors.newSingleThreadExecutor();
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
     * Holder idiom: the shared instance is built on the first call to getInstance, under
     * class-initialization locking.
     */
    private static class InstanceHolder {
        private static final SingleTaskRunner instance = new SingleTaskRunner();
    }


    public static SingleTaskRunner getInstance() {
        long start_1692001317368L = System.currentTimeMillis();
        SingleTaskRunner SingleTaskRunner_result=InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - start_1692001317368L;
        if (elapsed > 1692001317368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return SingleTaskRunner_result;
    }

    public void post(Runnable task) {
        long start_1692001317368L = System.currentTimeMillis();
        // Returns at once. The task waits behind any earlier tasks posted to this instance.
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - start_1692001317368L;
        if (elapsed > 1692001317368L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
