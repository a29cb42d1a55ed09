/*
 * Counts how long the app is in use and keeps the running total in CacheManager. While timing, a
 * background handler thread runs this object every 60 seconds to add a full minute and rearm
 * itself; stopTiming adds the partial time since the last start and cancels the pending run. A
 * startTime of 0 means no timing is in progress.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.vipgift.StringDecoder;

/**
 * 使用时长统计
 */
public class UsageTimer implements Runnable, TimerCallback {
    private static final String USAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int INTERVAL_MS = 60 * 1000;

    private long totalTime; // 累计时长
    private long startTime;
    private TimerHandler handler;

    /**
     * The thread started here lives for the whole process, since the holder creates the single
     * instance on the first getInstance call.
     */
    private UsageTimer() {
        totalTime = CacheManager.getInstance(AppContext.getContext())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    private static class SingletonHolder {
        private final static UsageTimer INSTANCE = new UsageTimer();
    }
    public static UsageTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public long getTotalUsageTime() {
        long time = 0;
        // Adds the unsaved time since the current interval began, e.g. stored 120000 plus 15000
        // elapsed gives 135000.
        if(startTime != 0) {
            time = SystemClock.uptimeMillis() - startTime;
        }
        return CacheManager.getInstance(AppContext.getContext()).getLong(USAGE_KEY, 0) + time;
    }

    @Override
    public void startTiming() {
        // uptimeMillis stops during deep sleep, so sleep time is not counted.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, INTERVAL_MS);
    }
    @Override
    public void onResume() {
        startTiming();
    }

    @Override
    public void stopTiming() {
        if(startTime != 0) {
            // Example: stopping 25 s after start adds 25000, while an elapsed value of 60000 or
            // more adds nothing.
            long time = SystemClock.uptimeMillis() - startTime;
            //时长超过阈值丢掉
            startTime = 0;
            //timing结束，总时长累加
            if(time < INTERVAL_MS) {
                addUsageTime(time);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void onPause() {
        stopTiming();
    }


    @Override
    public void run() {
        // Cleared before startTiming sets it again, so the minute just credited is not counted
        // twice.
        startTime = 0;
        addUsageTime(INTERVAL_MS);
        // 循环定时调度
        startTiming();
    }

    private void addUsageTime(long time) {
        totalTime += time;
        CacheManager cacheManager = CacheManager.getInstance(AppContext.getContext());
        cacheManager.putLong(USAGE_KEY, totalTime);
        cacheManager.apply();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }
}
