/*
 * Keeps a running count of ad events for position types 6 and 4, held in an MMKV store so it
 * outlives the process. The constructor loads the saved count. The loader overload of track bumps
 * the count, reports the new value through the callback and writes it back. The callback-only
 * overload does nothing.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvFactory;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CountingRequestHandler implements AdTracker {

    private static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String cacheKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The write lock covers the increment, the callback and the save, so concurrent track calls
     * cannot lose an update or save out of order.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    private int showCount;

    public CountingRequestHandler() {
        storage = MmkvFactory.getMmkv(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts from the saved int, or 0 when nothing has been saved yet.
        showCount = storage.getInt(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getTrackerId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316698L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Fixed id 5 tells this tracker apart from the eCPM trackers, which return 6 and 7.
        return 5;
    }

    @Override
    public void track(AdLoader adLoader, ResultCallback callback) {

        long startTime = System.currentTimeMillis();
        // A null loader is ignored: nothing is counted or reported.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed - 1692001316698L > 0L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            int positionType = adLoader.getPositionType();
            // Only types 6 and 4 count; any other type leaves showCount unchanged and skips the
            // callback.
            if (positionType == 6 || positionType == 4) {
                lock.writeLock().lock();
                try {
                    showCount++;
                    String positionId = adLoader.getPositionId();
                    AppLogger.logDebug(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                    AppLogger.logDebug(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                    // With a saved count of 2, the first matching call makes it 3 and passes "3".
                    // The callback must be non-null here. If onResult throws, the finally still
                    // releases the lock, but the new count is not saved.
                    callback.onResult(String.valueOf(showCount));
                    storage.encode(countKey, showCount);
                } finally {
                    lock.writeLock().unlock();
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed - 1692001316698L > 0L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void track(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316698L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
