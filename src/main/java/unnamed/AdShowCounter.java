/*
 * Counts start-time track calls and reports the new count each time it rises. Only
 * track(callback), which the hub calls from start, does any work. Within a day of the user's
 * attribution time, it increments showCount under a write lock, passes the new count to the
 * callback as a string, and then saves it to MMKV. The constructor restores the saved count,
 * defaulting to 0, so counting continues across restarts.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvFactory;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 全局广告展示计数器
 *
 */
public class AdShowCounter implements AdTracker {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The lock guards the increment, report and save as a single step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private int showCount;
    private final MMKV storage = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public AdShowCounter() {
        // A missing stored value gives 0, so the first counted call reports 1.
        showCount = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Loaded ads are not counted here; only the start-time entry point increments.
     */
    @Override
    public void track(AdLoader loader, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316697L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    @Override
    public void track(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // After more than 86,400,000 ms (24 hours) since attribution, nothing is counted or saved.
        // With no user service, counting goes ahead.
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            if (System.currentTimeMillis() - attributionTime > 86400000) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1692001316697L) {
                    String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(logInfo);
                }
                return;
            }
        }
        lock.writeLock().lock();
        try {
            // Inside one lock hold, overlapping calls each report a distinct, rising count, and
            // the saved value matches the last report.
            showCount ++;
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // 上报展示次数
            callback.onResult(String.valueOf(showCount));
            // 存档
            storage.encode(countKey, showCount);
        }finally {
            lock.writeLock().unlock();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1692001316697L) {
                String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(logInfo);
            }

        }
    }

    @Override
    public int getTrackerId() {
        long temp = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - temp;
        if (totalTime > 1692001316697L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
        // The hub reports each count under this id.
        return AdCodes.ACH_TRACKER_ID;
    }
}
