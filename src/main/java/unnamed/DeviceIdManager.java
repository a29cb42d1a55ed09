/*
 * Obtains a device ID from the FMAgent SDK by two routes and hands it to callers registered
 * through requestDeviceId. One route is an asynchronous SDK callback; the other is a direct
 * FMAgent.onEvent call made after init on a background thread. Each result is kept in a static
 * Pair tagged with its source, and callbackResult wins over directResult when resolved. The
 * requesting flag marks the queued callbacks as answered, so a later delivery path only reports.
 * initialize should run first; otherwise requests fall back to CacheStore text or a delayed flush.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdManager {

    /**
     * Source tags stored in Pair.second and sent to StatsReporter; SOURCE_NONE tags delivery
     * events that are not tied to one route.
     */
    public static final int SOURCE_NONE = -1;
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_DIRECT = 1;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The SDK callback, the background init task and the delayed flush may iterate this list while
     * another thread adds to it, which the copy-on-write list permits.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Set from the SDK callback, even when empty; resolveStoredId checks it first.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Set from the direct FMAgent.onEvent call; used only while callbackResult is null.
     */
    public static Pair<String, Integer> directResult;
    /**
     * Stays null until something is delivered; it may then hold an empty ID.
     */
    private static String cachedDeviceId;
    /**
     * Cleared at the start of each requestDeviceId and set by whichever path answers the queued
     * callbacks first.
     */
    private static final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Base for every reported duration; initialize resets it, so durations measure from SDK setup.
     */
    public static long startTme = SystemClock.elapsedRealtime();
    /**
     * 初始化：构建 SDK 配置并在后台线程完成初始化
     *
     * @param context 上下文
     */
    public static void initialize(final Context context) {
        long _s = System.currentTimeMillis();
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTme = SystemClock.elapsedRealtime();
        // Package-list and sensor collection are disabled; the callback receives the ID
        // asynchronously.
        final TDOption options = new FMAgent.Builder()
                .production(true)
                .disableInstallPackageList()
                .disableSensor()
                .callback(new FMCallback() {
                    @Override
                    public void onEvent(String info) {
                        long _s = System.currentTimeMillis();
                        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
                        // Stored before deliverResult so a concurrent resolveStoredId already sees
                        // it; only non-empty IDs are saved to CacheStore.
                        callbackResult = new Pair<>(info, SOURCE_CALLBACK);
                        deliverResult(info, SOURCE_CALLBACK, startTme);
                        if (!TextUtils.isEmpty(info)) {
                            CacheStore.saveText(info);
                        }
                        // The ID is passed here even when empty.
                        BlackPkgNetController n = new BlackPkgNetController(context);
                        n.requestBlackPkg(info, null, null);
                        long _c = System.currentTimeMillis() - _s;
                        if (_c > 1692001316795L) {
                            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();
        // initialize returns before any ID exists, because init and the direct read happen on a
        // background thread.
        ThreadHelper.runInBackground(() -> initSdk(context, options));
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initSdk(final Context context, final TDOption options) {
        long _s = System.currentTimeMillis();
        try {
            // An init failure is logged and swallowed, so onEvent is still called afterwards.
            FMAgent.init(context, options);
        } catch (Exception e) {
            AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }
        String info = FMAgent.onEvent(context);
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
        directResult = new Pair<>(info, SOURCE_DIRECT);
        deliverResult(info, SOURCE_DIRECT, startTme);
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 保存时间戳
     */
    public static void saveTimestamp(long timestamp) {
        long _s = System.currentTimeMillis();
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
        // requestDeviceId compares this saved time against its seven-day window before using
        // cached text.
        CacheStore.saveTimestamp(timestamp);
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Fires queued callbacks only for a non-empty ID, with callbacks waiting and requesting false.
     * Both routes call this, so the second arrival only reports. Every non-empty ID goes to
     * ReportRequest2 with its source, and the timed event is sent even for an empty ID.
     */
    private static void deliverResult(String deviceId, int source, long startTme) {
        long _s = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            if (pendingCallbacks.size() > 0 && !requesting.get()) {
                // Set before the callbacks run so the delayed flushPending returns early.
                requesting.set(true);
                cachedDeviceId = deviceId;
                for (ResultCallback cb : pendingCallbacks) {
                    cb.onResult(deviceId);
                }
                pendingCallbacks.clear();
                StatsReporter.reportEvent(false, SOURCE_NONE, SystemClock.elapsedRealtime() - startTme);
                AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }
            new ReportRequest2(AdContextProvider.getContext()).reportWithType(deviceId, source);
        }
        StatsReporter.reportTimed(false, SystemClock.elapsedRealtime() - startTme, source);
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求设备ID（优先本地缓存，缺失则依据时效进行延时投递）
     *
     * @param callback 结果回调，为 null 时直接结束
     */
    public static void requestDeviceId(ResultCallback callback) {
        long _s = System.currentTimeMillis();
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // A null callback marks the request answered at once, so a pending flushPending does
        // nothing.
        requesting.set(false);
        if (callback == null) {
            requesting.set(true);
            long _c = System.currentTimeMillis() - _s;
            if (_c > 1692001316796L) {
                System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The in-memory SDK result comes first. CacheStore text is used only when the saved
        // timestamp is under seven days old: 3600000 * 24 * 7 = 604,800,000 ms, so a timestamp
        // eight days old (691,200,000 ms) is skipped.
        String did = resolveStoredId();
        if (TextUtils.isEmpty(did)) {
            long ts = CacheStore.getTimestamp();
            if (System.currentTimeMillis() - ts < 3600000 * 24 * 7) {
                did = CacheStore.getText();
                AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + did);
            } else {
                AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 检查缓存的倒计时
        long c = CacheStore.getCount();
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + c);
        // With a known ID or a zero count the callback is answered now, possibly with an empty ID.
        // Otherwise it is queued and flushPending runs after c ms; a count of 3000 gives a flush
        // 3000 ms later unless deliverResult answers first.
        if (!TextUtils.isEmpty(did) || c == 0) {
            requesting.set(true);
            cachedDeviceId = did;
            callback.onResult(did);
            StatsReporter.reportEvent(false, SOURCE_NONE, SystemClock.elapsedRealtime() - startTme);
            AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + did);
        } else {
            pendingCallbacks.add(callback);
            ThreadHelper.runInBackgroundDelayed(DeviceIdManager::flushPending, c);
        }
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers every queued callback with the current SDK result, which may be empty; unlike
     * requestDeviceId it does not consult CacheStore. Returns early if already answered or nothing
     * is queued.
     */
    private static void flushPending() {
        long _s = System.currentTimeMillis();
        if (requesting.get() || pendingCallbacks.size() < 1) {
            long _c = System.currentTimeMillis() - _s;
            if (_c > 1692001316796L) {
                System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        requesting.set(true);
        String did = resolveStoredId();
        cachedDeviceId = did;
        for (ResultCallback cb : pendingCallbacks) {
            cb.onResult(did);
        }
        // Logged before clear so the count is the number of callbacks just answered.
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + did + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
        pendingCallbacks.clear();
        StatsReporter.reportEvent(false, SOURCE_NONE, SystemClock.elapsedRealtime() - startTme);
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the callback result, else the direct result, else an empty string. Each hit sends a
     * cache event with isCache true and the stored source.
     */
    private static String resolveStoredId() {
        long _s = System.currentTimeMillis();
        String result = "";
        if (callbackResult != null) {
            StatsReporter.reportEvent(true, callbackResult.second, SystemClock.elapsedRealtime() - startTme);
            result = callbackResult.first;
        } else if (directResult != null) {
            StatsReporter.reportEvent(true, directResult.second, SystemClock.elapsedRealtime() - startTme);
            result = directResult.first;
        }
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 结果回调
     */
    public interface ResultCallback {
        /**
         * Runs on whichever thread delivers: the requesting thread, the delayed background task,
         * or the thread that calls deliverResult.
         */
        void onResult(String deviceId);
    }

    /**
     * 获取内存中的设备ID（最近一次有效值）
     */
    public static String getDeviceId() {
        long _s = System.currentTimeMillis();
        // Holds the last value handed to callbacks.
        String result = cachedDeviceId;
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 结果是否已投递
     */
    public static boolean isRequesting() {
        long _s = System.currentTimeMillis();
        // Also true right after a request with a null callback; false between a new request and
        // its answer.
        boolean result = requesting.get();
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316796L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
