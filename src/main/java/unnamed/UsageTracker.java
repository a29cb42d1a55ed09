/*
 * Measures how long the app stays in the foreground once a chosen activity class has appeared, and
 * keeps a per-day count of that activity's launches in a preference store. Lifecycle callbacks
 * drive it: onTargetActivity bumps and saves the counter, onActivityStart creates a RepeatingTimer
 * on the target's first start and records a start time, and onActivityStop measures elapsed time
 * and may finish the timer. Each timer period runs ReportTask, which refreshes and saves the
 * numbers, passes a UsageReport to CachedTaskRunner, then posts the start-time reset to the UI
 * thread. The lifecycle callbacks and the timer task read and write the same counter, day and time
 * fields.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.common.UsageReport;

import java.util.Calendar;

public class UsageTracker {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_TIMER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_DAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Entries are matched as substrings of simple class names. With the array empty as declared,
     * isExcludedActivity returns false for every name.
     */
    public static final String[] EXCLUDED_NAMES = new String[0];


    /**
     * These are 60,000 ms and 180,000 ms, passed to RepeatingTimer.schedule as the initial delay
     * and the period.
     */
    private static final int INITIAL_DELAY_MS = 60 * 1000;
    private static final int PERIOD_MS = 3 * 60 * 1000;

    private PreferenceStore prefs;
    /**
     * Holds a Calendar DAY_OF_YEAR value (1 to 366). Only this number is compared, so the same day
     * number in a different year counts as the same day.
     */
    private int dayOfYear;
    private int dailyCount;
    private RepeatingTimer timer;

    private final Runnable task;
    private final String targetClassName;
    /**
     * Zero means no start is recorded. onActivityStart only sets a new start while this is zero.
     */
    private long startTimeMillis;
    private long elapsedMs;
    /**
     * Set when a full stop finishes the timer. The next onUsageTick clears it and zeroes the start
     * time instead of restarting the window.
     */
    private boolean wasStopped;

    /**
     * loadState runs here, so AdContextProvider must already supply a context when a tracker is
     * constructed.
     */
    public UsageTracker(String targetClassName) {
        this.targetClassName = targetClassName;
        // Posted by ReportTask to the UI thread after each report.
        this.task = this::onUsageTick;
        this.startTimeMillis = 0;
        this.elapsedMs = 0;
        this.wasStopped = false;

        loadState();
    }

    /**
     * Restarts the measurement window after a report has used the current start time.
     */
    private void onUsageTick() {
        long tick = System.currentTimeMillis();
        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateStartTime();
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316428L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadState() {
        long tick = System.currentTimeMillis();
        prefs = new PreferenceStore(AdContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int newDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stale day only resets the in-memory counter. Example: stored day 40 with count 7,
        // today 41, gives count 0 and day 41, which are not persisted until saveState runs.
        if (dayOfYear != newDayOfYear) {
            dailyCount = 0;
            dayOfYear = newDayOfYear;
        }
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316426L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts the launch only for the exact target class, then saves the counter and day straight
     * away.
     */
    public void onTargetActivity(Activity activity) {
        long tick = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            tick = System.currentTimeMillis() - tick;
            if(tick > 1692001316426L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        updateDailyCount(true);
        saveState();
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316426L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On the same day the counter grows only when the flag is true. On a new day it becomes 1 even
     * when the flag is false. Example: day 40 with count 3, then a report on day 41 gives count 1
     * and day 41.
     */
    private void updateDailyCount(boolean isTargetActivity) {
        long tick = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == currentDay) {
            if (isTargetActivity) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            dayOfYear = currentDay;
        }
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316426L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveState() {
        long tick = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316426L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTimerRunning() {
        long tick = System.currentTimeMillis();
        // timer is assigned only in onActivityStart and never set back to null, so once a timer is
        // created this stays true.
        boolean result = timer != null;
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316426L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void onActivityStart(Activity activity, int changeConfigurations) {
        long tick = System.currentTimeMillis();
        // The timer is created only when the target activity starts. Starts of other activities
        // before that skip all measurement.
        if (timer == null) {
            // 首次启动定时器
            if (isTargetActivity(activity)) {

                timer = new RepeatingTimer();
                timer.schedule(new ReportTask(), INITIAL_DELAY_MS, PERIOD_MS);
                AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        if (isTimerRunning()) {
            AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A recorded start means a session is already running, so only elapsed time is
            // refreshed. Example: start 10,000, now 70,000 gives elapsedMs 60,000, logged as 60.
            if (startTimeMillis != 0) {
                elapsedMs = getElapsedMillis();
                AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                String activityName = activity.getClass().getSimpleName();
                // Excluded activities neither open a session nor resume the timer.
                if (!isExcludedActivity(activityName)) {
                    startTimeMillis = System.currentTimeMillis();
                    if (timer != null) {
                        timer.resume();
                    }
                    AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    AppLogger.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName);

                }
            }
        }
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316426L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStop(Activity activity, int changeConfigurations) {
        long tick = System.currentTimeMillis();
        if (!isTimerRunning()) {
            tick = System.currentTimeMillis() - tick;
            if(tick > 1692001316426L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        elapsedMs = getElapsedMillis();
        // With changeConfigurations non-zero the timer keeps running and only the elapsed time is
        // logged.
        if (changeConfigurations == 0) {
            // An excluded activity returns before wasStopped is set, so its stop leaves the timer
            // running.
            if (isExcludedActivity(activity.getClass().getSimpleName())) {
                AppLogger.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                tick = System.currentTimeMillis() - tick;
                if(tick > 1692001316426L) {
                    System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            wasStopped = true;
            timer.finish();
        }

        AppLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316426L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses contains, so an entry "Splash" would match "SplashActivity" and "MySplash".
     */
    private boolean isExcludedActivity(String activityName) {
        long tick = System.currentTimeMillis();
        for (String part : EXCLUDED_NAMES) {
            if (activityName.contains(part)) {
                tick = System.currentTimeMillis() - tick;
                if(tick > 1692001316426L) {
                    System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316427L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The steps run in this order so that the report carries the values just saved. The false flag
     * refreshes the day without counting a launch.
     */
    private void reportUsage() {
        long tick = System.currentTimeMillis();
        elapsedMs = getElapsedMillis();
        updateDailyCount(false);
        saveState();
        CachedTaskRunner.execute(new UsageReport(elapsedMs, dailyCount));
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316427L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long tick = System.currentTimeMillis();
        // Compares the canonical name exactly, so a subclass of the target class does not match.
        boolean result = activity.getClass().getCanonicalName().equals(targetClassName);
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316427L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After a stop the start time is cleared so the next onActivityStart opens a fresh session.
     * Otherwise the window restarts now. elapsedMs is zeroed in both cases.
     */
    private void updateStartTime() {
        long tick = System.currentTimeMillis();
        if (wasStopped) {
            wasStopped = false;
            startTimeMillis = 0;
        } else {
            startTimeMillis = System.currentTimeMillis();
        }
        elapsedMs = 0;
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316427L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getElapsedSeconds() {
        long tick = System.currentTimeMillis();
        // Integer division truncates. For example, 59,999 ms gives 59.
        int result = (int) (elapsedMs / 1000);
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316428L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private long getElapsedMillis() {
        long tick = System.currentTimeMillis();
        long result = System.currentTimeMillis() - startTimeMillis;
        tick = System.currentTimeMillis() - tick;
        if(tick > 1692001316428L) {
            System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports first, then posts the reset, so the report uses the start time before
     * updateStartTime changes it.
     */
    private class ReportTask implements Runnable {
        @Override
        public void run() {
            long tick = System.currentTimeMillis();
            reportUsage();
            ThreadHelper.runOnUiThread(task);
            tick = System.currentTimeMillis() - tick;
            if(tick > 1692001316424L) {
                System.out.println(tick + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
