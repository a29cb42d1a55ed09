/*
 * Keeps a running daily tally of ad eCPM values and derives an ARPU figure from it, saved as JSON
 * in an MMKV store. A tracked ad passes from track through recordEcpm and convertEcpm into
 * saveStats. Holding the write lock, saveStats resets the counters when the saved date is not
 * today, adds the eCPM, recomputes ARPU and writes the stats back. The lazily created single
 * instance loads saved stats in its constructor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ArpuTracker implements AdTracker
{
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only saveStats takes the write lock; getArpu reads its field without locking.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage = com.telmeno.core.base.utils.MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Count of tracked shows for the current day; it resets together with totalEcpm and arpu when
     * lastDate is not today's date.
     */
    private int showCount = 0;
    private BigDecimal totalEcpm;
    private BigDecimal arpu;
    private String lastDate;

    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Private, so the only instance comes from getInstance. Any amount still null after loading
     * becomes zero, so saveStats can call add and compareTo on it.
     */
    private ArpuTracker()
    {
        String statsJson = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if(!TextUtils.isEmpty(statsJson))
        {
            StatsRecord statsRecord = JSON.parseObject(statsJson, StatsRecord.class);
            if(statsRecord != null)
            {
                this.showCount = statsRecord.showCount;
                // new BigDecimal throws on a null or non-numeric string, so a saved record must
                // hold numeric strings for both amounts.
                this.totalEcpm = new BigDecimal(statsRecord.accumulativeEcpm);
                this.arpu = new BigDecimal(statsRecord.accumulativeArpu);
                this.lastDate = statsRecord.cacheDayArpu;
            }
        }
        if(totalEcpm == null)
            totalEcpm = new BigDecimal(0);
        if(arpu == null)
            arpu = new BigDecimal(0);

    }

    /**
     * A null ad is ignored, and the stats and callback stay untouched.
     */
    @Override
    public void track(AdLoader ad, AdTracker.ResultCallback callback)
    {
        if(ad == null)
            return;
        recordEcpm(ad.getPositionId(), ad.getEcpm(), callback);
    }

    @Override
    public void track(AdTracker.ResultCallback callback) {

    }

    @Override
    public int getTrackerId() {
        return 10;
    }

    public interface ResultCallback
    {
        void result(BigDecimal arpu);
    }

    /**
     * convertEcpm hands the BigDecimal to saveStats through its callback on the same thread,
     * before recordEcpm returns.
     */
    private void recordEcpm(String positionId, double ecpm, AdTracker.ResultCallback callback)
    {
        convertEcpm(ecpm, decimal ->
                saveStats(positionId, callback, decimal)
        );
    }

    private void saveStats(String positionId, AdTracker.ResultCallback callback, BigDecimal decimal)
    {
        lock.writeLock().lock();
        try {

            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal);

            // Starts a fresh tally on the first show of a new day, or when no date was saved.
            if (!isSameDay(lastDate)) {
                showCount = 0;
                totalEcpm = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }

            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEcpm.toString());
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());

            showCount += 1;
            totalEcpm = totalEcpm.add(decimal);

            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEcpm.toString());

            // accumulated eCPM * 100 / 1000, rounded up to 3 decimals
            BigDecimal newArpu = totalEcpm
                    .multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            // For example, a total of 12.34 gives 1234 / 1000 = 1.234. A total of 0.0015 gives
            // 0.00015, which rounding up turns into 0.001.
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());

            if (isFirstShowToday()) {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.230 and 1.23 count as equal and do not trigger the
                // callback.
                if (newArpu.compareTo(arpu) != 0) {
                    AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(newArpu.toString());
                    }
                }
            }
            else
            {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamping today's date after each show stops the next call on the same day from
            // resetting the totals.
            arpu = newArpu;
            lastDate = dateFormat.format(System.currentTimeMillis());
            String statsJson = StatsRecord.toJson(showCount, totalEcpm.toString(), arpu.toString(), lastDate);
            storage.putString(statsKey, statsJson);
        }finally {
            lock.writeLock().unlock();
        }

    }

    /**
     * BigDecimal.valueOf uses the double's string form, so 0.1 stays exactly 0.1 instead of its
     * binary expansion.
     */
    public void convertEcpm(double ecpm, ResultCallback callback)
    {
        callback.result(BigDecimal.valueOf(ecpm));
    }

    public BigDecimal getArpu() {
        return arpu;
    }

    /**
     * With no stored date, it saves today's date and returns true. Otherwise it returns true only
     * if the stored date equals today's. The date is written only in the empty case.
     */
    private boolean isFirstShowToday()
    {
        String dateString = storage.getString(dateKey, null);
        if (TextUtils.isEmpty(dateString))
        {
            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        return dateString.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * A missing or empty date counts as a different day, which forces the reset in saveStats.
     */
    private boolean isSameDay(String dateString)
    {
        if(TextUtils.isEmpty(dateString))
            return false;
        return dateString.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * JSONField maps each field to its JSON key. The date field holds the day of the last saved
     * show.
     */
    private static class StatsRecord
    {
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "currentAdShowCount")
        public int showCount;


        public static String toJson(int count, String ecpm, String arpu, String date)
        {
            StatsRecord statsRecord = new StatsRecord();
            statsRecord.showCount = count;
            statsRecord.accumulativeEcpm = ecpm;
            statsRecord.accumulativeArpu = arpu;
            statsRecord.cacheDayArpu = date;
            return JSON.toJSONString(statsRecord);
        }

    }

    /**
     * The holder class is initialised on the first call, so the constructor and its storage read
     * run once, on demand.
     */
    public static ArpuTracker getInstance()
    {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final ArpuTracker instance = new ArpuTracker();
    }
}
