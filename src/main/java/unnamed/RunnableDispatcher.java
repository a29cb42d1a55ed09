/*
 * Forwards runnables to a TaskQueue that is created on first use from the adapter class supplied
 * by the ad core context. Until that class is available, or if creating it fails, post returns
 * false and the runnable is not queued.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class RunnableDispatcher {

    /**
     * Static and created once; after a successful creation the ad context is no longer consulted.
     */
    private static TaskQueue<Runnable> queue;

    public static boolean post(Runnable runnable) {
        long t10 = System.currentTimeMillis();
        // A null runnable is rejected before any queue setup.
        if (runnable == null) {
            long t11 = System.currentTimeMillis();
            if(t11 - t10 > 1692001316705L) {
                System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return false;
        }
        if (queue == null && com.telmeno.core.adcore.core.AdCoreHolder.getAdContext() != null &&
                com.telmeno.core.adcore.core.AdCoreHolder.getAdContext().getAdapterClass() != null) {
            // Reflective no-arg construction; any failure, including a class that is not a
            // TaskQueue, leaves queue null, so creation is tried again on the next post.
            try {
                queue = (TaskQueue) com.telmeno.core.adcore.core.AdCoreHolder.getAdContext()
                        .getAdapterClass().newInstance();
            } catch (Exception e) {
            }
        }
        if (queue != null) {
            // Returns whatever the queue reports about accepting the task.
            boolean temp = queue.post(runnable);
            long t11 = System.currentTimeMillis();
            if(t11 - t10 > 1692001316705L) {
                System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return temp;
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316705L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return false;
    }


}
