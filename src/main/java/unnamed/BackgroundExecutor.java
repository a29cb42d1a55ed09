/*
 * Keeps one process-wide background thread pool that is created lazily in three steps: getInstance
 * makes the singleton, getExecutor makes a TaskExecutor sized from the CPU count, and that
 * TaskExecutor builds its ThreadPoolExecutor only on the first execute call. Each step checks for
 * null, takes a lock and checks again, so callers arriving at the same moment get the same object.
 * Every pool thread comes from the shared threadFactory, which numbers threads in creation order.
 * remove does something only after the pool exists and while it is still running.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务执行器封装
 */
public class BackgroundExecutor {

    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully constructed object,
     * not a half-published one.
     */
    private volatile static BackgroundExecutor instance;

    private BackgroundExecutor() {}

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static BackgroundExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        BackgroundExecutor result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317369L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
return result;
    }

    /**
     * volatile for the same publication reason as instance; while it is being created it is
     * guarded by lock, not the class monitor.
     */
    private volatile  TaskExecutor executor;

    /**
     * Empty array used only as the monitor for getExecutor, so it does not contend with the class
     * lock used by getInstance.
     */
    private final Byte[] lock = new Byte[0];

    /**
     * Static, so the thread counter keeps running across every TaskExecutor rather than restarting
     * per pool.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            // getAndIncrement returns the value before adding one, so the first thread gets suffix
            // 1 and the second gets 2.
            Thread thread = new Thread(r,
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317369L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
return thread;
        }
    };

    public TaskExecutor getExecutor()  {
        long startTime = System.currentTimeMillis();
        if (executor == null) {
            synchronized (lock){
                if (executor == null) {
                    // With 4 CPUs the pool gets 5 core threads and at most 9 threads, and idle
                    // threads above the core count are reclaimed after 30000 ms.
                    int cpuCount = DeviceInfo.getCpuCount();
                    executor = new TaskExecutor(cpuCount + 1,
                            cpuCount * 2 + 1, 30000L);
                }
            }
        }
        TaskExecutor result = executor;
        long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692001317369L){
                    System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
return result;
    }

    public static class TaskExecutor {

        /**
         * Stays null until the first execute; after that it is read by both synchronized methods.
         */
        private volatile ThreadPoolExecutor pool;

        private int corePoolSize;

        private int maxPoolSize;

        private long keepAliveMillis;

        TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * synchronized so the pool is built only once. With 5 core and 9 max threads, the first 5
         * tasks start threads and the next 128 wait in the queue. The next 4 start extra threads,
         * and after that each new task evicts the oldest queued one instead of being rejected.
         */
        public synchronized void execute(Runnable command) {
            long startTime = System.currentTimeMillis();
            if (pool == null) {
                pool = new ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveMillis,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128),
                        threadFactory,
                        new ThreadPoolExecutor.DiscardOldestPolicy()
                );
            }
            pool.execute(command);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1692001317369L){
                        System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
}

        /**
         * ThreadPoolExecutor.remove only drops a task still waiting in the queue; a running or
         * finished task is unaffected. A null task, or a pool not yet built, is ignored.
         */
        public synchronized void remove(Runnable task) {
            long startTime = System.currentTimeMillis();
            if (task != null && pool != null && !pool.isShutdown() && !pool.isTerminated()) {
                pool.remove(task);
            }
            long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1692001317369L){
                        System.out.println(elapsed+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
}

    }

}
