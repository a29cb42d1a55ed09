/*
 * Keeps a running revenue total over loaded ads and reports a derived value when that value
 * changes. For each ad, track converts the loader's ecpm through ArpuTracker, then recordRevenue
 * adds the converted value to accumulativeEcpm under a write lock and derives a scaled value. The
 * callback fires only when that value differs from the last one held in accumulativeArpu. The
 * count, sum and last value are restored from MMKV in the constructor and saved back as JSON after
 * each update, so totals carry across restarts. Once more than a day has passed since the user's
 * attribution time, nothing is reported.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.MmkvFactory;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 记录总变现收益
 *
 */
public class AdRevenueTracker implements AdTracker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock serialises recordRevenue, so the count, both amounts and the saved JSON
     * always come from one complete update.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV storage = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * showCount counts recorded ads, accumulativeEcpm is the running sum of converted values, and
     * accumulativeArpu is the last derived value, kept to detect change.
     */
    private int showCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;

    public AdRevenueTracker() {
        // 读取本地存储
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // An empty store, or a parse that yields null, leaves the amounts unset, and the checks
        // below fill them in.
        if (!TextUtils.isEmpty(json)) {
            RevenueRecord record = JSON.parseObject(json, RevenueRecord.class);
            if (record != null) {
                showCount = record.adShowCount;
                accumulativeEcpm = new BigDecimal(record.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(record.accumulativeArpu);
            }
        }
        // Zero fallbacks ensure that add and compareTo in recordRevenue always have a value to
        // work on.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    @Override
    public void track(AdLoader loader, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        trackEcpm(loader.getPositionId(), loader.getEcpm(), callback);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316696L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    /**
     * Revenue is recorded only per loaded ad, so the start-time entry point does no tracking here.
     */
    @Override
    public void track(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316696L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    /**
     * After more than 86,400,000 ms (24 hours) since attribution, the ad is skipped entirely. With
     * no user service, the ad is still accumulated, but recordRevenue then never calls back.
     */
    private void trackEcpm(String positionId, double ecpm, ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            if (System.currentTimeMillis() - attributionTime > 86400000) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1692001316696L) {
                    String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(logInfo);
                }
                return;
            }
        }
        // The lambda runs when ArpuTracker delivers its result for this ecpm, and it is that
        // converted value, not the raw ecpm, that is summed.
        ArpuTracker.getInstance().convertEcpm(ecpm, arpu -> recordRevenue(positionId, userService, callback, arpu));
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316696L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    private void recordRevenue(String positionId, IUserService userService, ResultCallback callback, BigDecimal arpu) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            // Count and sum are updated before the derived value is computed, so the value
            // includes this ad.
            showCount ++;
            accumulativeEcpm = accumulativeEcpm.add(arpu);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // 累计值 × 100 / 1000，保留三位小数，向上取整
            BigDecimal item = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.toString());

            if (userService != null) {
                long attributionTime = userService.getUserAttributionTime();
                // The window is checked again at record time. Outside it, the sum and value are
                // still updated and saved, but nothing is reported.
                if (System.currentTimeMillis() - attributionTime <= 86400000) {
                    // compareTo ignores scale, so 1.25 and 1.250 count as equal and produce no
                    // report. From a zero start, the first ad reports unless its value rounds to
                    // 0.
                    int compare = item.compareTo(accumulativeArpu);
                    if (compare != 0) {
                        // 值与上次不同时上报
                        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(item.toString());
                        }
                    }

                } else {
                    AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The last value is replaced and saved whether or not it was reported, so the next ad
            // is compared against this one.
            accumulativeArpu = item;
            // Amounts are stored as BigDecimal strings, so the constructor rebuilds the same
            // digits.
            String string = RevenueRecord.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            storage.encode(stateKey, string);
        }finally {
            // Releasing in finally keeps the lock free even if logging, the callback or the store
            // write throws.
            lock.writeLock().unlock();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1692001316696L) {
                String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(logInfo);
            }

        }
    }

    @Override
    public int getTrackerId() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316696L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
        // The hub sends this id with each result to DeviceActivateManager.report.
        return AdCodes.ACF_TRACKER_ID;
    }

    /**
     * Shape of the saved state. The JSONField names set the keys that fastjson writes and reads
     * back.
     */
    private static class RevenueRecord {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Fills a fresh record from the current values and serialises it with fastjson.
         */
        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();
            RevenueRecord record = new RevenueRecord();
            record.adShowCount = adShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            String string = JSON.toJSONString(record);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1692001316695L) {
                String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(logInfo);
            }
            return string;
        }
    }

}
