/*
 * Keeps ad clicks until the advertised app is installed or the click expires, and reports
 * installs. addRecord turns a PendingAdInstall into an AdClickRecord keyed by package name and
 * calls scheduleWork, which starts one HandlerThread on first use and posts checkRecords at once.
 * checkRecords drops expired records, reports and drops installed ones, writes the map to MMKV
 * through CachedTaskRunner, and reposts itself every 60 seconds while records remain. The map is
 * loaded once when the singleton is built, and both public entry points only log unless j.b().bg()
 * returns true.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.j;
import com.tencent.mmkv.MMKV;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdInstallManager {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DEBUG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which persist writes the JSON of the records map.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first scheduleWork call and never replaced, so every check runs on this one
     * thread.
     */
    private DelayedTaskThread worker;
    /**
     * Package name to pending click, so a newer click for the same package replaces the older
     * record. It is written by addRecord callers and by checkRecords on the worker thread, and
     * serialized by persist on CachedTaskRunner.
     */
    private final Map<String, AdClickRecord> records = new HashMap<>();
    /**
     * MMKV instance from MmkvFactory that holds the persisted records map.
     */
    private final MMKV kvStore = com.telmeno.core.base.utils.MmkvFactory.getMmkv(StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    ));

    /**
     * INSTANCE is built when getInstance first touches this holder, so the constructor's MMKV read
     * runs lazily and exactly once under class initialization.
     */
    private static class InstanceHolder {
        private static final AdInstallManager INSTANCE = new AdInstallManager();
    }

    /**
     * HandlerThread that runs one fixed task; postTask keeps at most one pending run of it.
     */
    private static class DelayedTaskThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedTaskThread(Runnable r) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = r;
        }

        /**
         * start must run before getLooper, which blocks until the new thread's looper exists; the
         * handler is created only on the first call.
         */
        private void startWorker() {
            long start = System.currentTimeMillis();
            start();
            if (this.handler == null) {
                this.handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316545L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }

        /**
         * Clearing pending callbacks first means the task is never queued twice and the latest
         * delay wins: a postTask(0) during a 60000 ms wait runs the check now and drops the wait.
         */
        private void postTask(long delayMillis) {
            long start = System.currentTimeMillis();
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.task, delayMillis);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316545L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Restores the map saved by persist. Missing or empty JSON leaves the map empty and a null
     * parse result is ignored; loading does not start polling.
     */
    private AdInstallManager() {
        String json = this.kvStore.decodeString(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the generic type, so Gson builds AdClickRecord values instead of
            // plain maps.
            Map stored = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {}.getType());
            if (stored != null) {
                this.records.putAll(stored);
            }
        }
    }

    public static AdInstallManager getInstance() {
        long start = System.currentTimeMillis();
        AdInstallManager instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316546L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return instance;
    }


    /**
     * Polling for records loaded from storage starts only through this method or addRecord. It
     * logs and stops if j.b().bg() is false or the map is empty, otherwise it calls scheduleWork.
     */
    public void triggerCheck() {
        long start = System.currentTimeMillis();
        if (!j.b().bg()) {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        } else if (this.records.isEmpty()) {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        } else {
            scheduleWork();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * Logs and stops when j.b().bg() is false; a null argument is ignored without logging.
     */
    public void addRecord(PendingAdInstall pendingAdInstall) {
        long start = System.currentTimeMillis();
        if (!j.b().bg()) {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        } else if (pendingAdInstall == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        } else {
            saveRecord(pendingAdInstall);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }

    /**
     * If the app is already installed when the click arrives, nothing is stored or reported. The
     * record is not persisted here; the check that scheduleWork posts immediately calls
     * persistAsync.
     */
    private void saveRecord(PendingAdInstall pendingAdInstall) {
        long start = System.currentTimeMillis();
        AdClickRecord adClickRecord = new AdClickRecord();
        String packageName = pendingAdInstall.getPackageName();
        if (AppUtils.isAppInstalled(packageName)) {
            AppLogger.logInfo(LOG_TAG, packageName + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return;
        }
        adClickRecord.setPackageName(packageName);
        // The expiry window counts from when the PendingAdInstall was created, not from when it
        // was saved.
        adClickRecord.setClickTime(pendingAdInstall.getCreatedAt());
        adClickRecord.setBeanJson(GsonUtils.toJson(pendingAdInstall.bean));
        this.records.put(packageName, adClickRecord);
        scheduleWork();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316546L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * The worker is created lazily and its task is a lambda calling checkRecords on this instance.
     */
    private void scheduleWork() {
        long start = System.currentTimeMillis();
        if (this.worker == null) {
            Runnable task = () -> checkRecords();
            this.worker = new DelayedTaskThread(task);
            this.worker.startWorker();
        }
        if (!this.records.isEmpty()) {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            // A zero delay runs a check right away and cancels any pending 60-second run.
            this.worker.postTask(0L);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316546L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Runs on the worker thread. With an empty map it only logs and returns, leaving nothing
     * scheduled until scheduleWork is called again.
     */
    private void checkRecords() {
        long start = System.currentTimeMillis();
        if (this.records.isEmpty()) {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316546L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return;
        }
        AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
        // When j.d() is true, the whole map is added to the log through AdClickRecord.toString.
        if (j.d()) {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ) + this.records);
        }
        Iterator<String> iterator = this.records.keySet().iterator();
        // Keys are collected and removed after the loop, because removing from the map while
        // iterating its keySet would throw ConcurrentModificationException.
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expiry is tested first, so an expired record is dropped without a report even if the
            // app is now installed.
            if (this.records.get(packageName).isExpired()) {
                AppLogger.logInfo(LOG_TAG, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                toRemove.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                AppLogger.logInfo(LOG_TAG, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                String beanJson = this.records.get(packageName).getBeanJson();
                // A record with null beanJson is still removed, just without a report; the parsed
                // bean is marked installed before it is reported.
                if (beanJson != null) {
                    StatisticsAdBean statisticsAdBean = GsonUtils.fromJson(beanJson, StatisticsAdBean.class);
                    statisticsAdBean.setInstall(true);
                    AdStatisticsReporter.reportInstallClick(statisticsAdBean);
                }
                toRemove.add(packageName);
            } else {
                AppLogger.logInfo(LOG_TAG, packageName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
        for (String packageName : toRemove) {
            this.records.remove(packageName);
        }
        // Runs after every non-empty check, even when nothing was removed, and hands the MMKV
        // write to CachedTaskRunner so it runs off the worker thread.
        persistAsync();
        if (!this.records.isEmpty()) {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            // Polls once a minute while records remain; a record that never installs is checked
            // about 259200000 / 60000 = 4320 times before it expires.
            this.worker.postTask(60000L);
        } else {
            AppLogger.logInfo(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316546L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    private void persistAsync() {
        long start = System.currentTimeMillis();
        CachedTaskRunner.getInstance().post(() -> persist());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316546L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Replaces the stored value with the whole map as JSON; an empty map is written as an empty
     * JSON object, which the constructor reads back as no records.
     */
    private void persist() {
        long start = System.currentTimeMillis();
        this.kvStore.encode(STORAGE_KEY, GsonUtils.toJson(this.records));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316546L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }
}
