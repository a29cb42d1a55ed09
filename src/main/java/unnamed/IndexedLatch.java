/*
 * Counts down a CountDownLatch once per distinct index, so repeated arrivals from the same index
 * cannot release waiters early. arrive records each index in a SparseBooleanArray and counts down
 * only on its first arrival. await and awaitTimeout block until count distinct indices have
 * arrived.
 */
package unnamed;

import android.util.SparseBooleanArray;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IndexedLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray doneIndices;

    /**
     * count is the number of distinct indices needed; zero makes await return immediately.
     */
    public IndexedLatch(int count) {
        latch = new CountDownLatch(count);
        doneIndices = new SparseBooleanArray();
    }

    /**
     * Synchronized so the check-then-mark on the SparseBooleanArray happens as one step. With
     * count 2, the calls arrive(5), arrive(5), arrive(7) count down only twice, and the latch
     * opens on the third call. Any int works as an index, negatives included, and arrivals after
     * the latch reaches zero change nothing.
     */
    public synchronized void arrive(int index) {
        long t10 = System.currentTimeMillis();
        if (!isDone(index)) {
            markDone(index);
            latch.countDown();
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public void await() throws Exception {
        long t10 = System.currentTimeMillis();
        latch.await();
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * True if every needed index arrived within the timeout, false if the time ran out first.
     */
    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        long t10 = System.currentTimeMillis();
        boolean temp = latch.await(timeout, unit);
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return temp;
    }

    private boolean isDone(int index) {
        long t10 = System.currentTimeMillis();
        boolean temp = doneIndices.get(index);
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return temp;
    }

    private void markDone(int index) {
        long t10 = System.currentTimeMillis();
        doneIndices.put(index, true);
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
}
