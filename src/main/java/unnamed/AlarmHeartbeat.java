/*
 * Runs a recurring background heartbeat. start() gets a shared AlarmScheduler from
 * AlarmSchedulerRegistry using the application returned by j.j(). It then schedules alarm id 4 to
 * fire first after 5 minutes and then every 25 minutes. Each firing starts AdTrackerHub, reports
 * an empty JSONObject through AdStatisticsReporter, calls refresh and logs a timestamped line.
 * logMessage writes to Logcat when j.d() is true, and to an AppLogger file when j.b().aM() is
 * true. The scheduler is kept in a static field, so later start() calls cancel and re-arm the same
 * alarm instead of building a new scheduler.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.telmeno.core.adcore.core.j;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

/**
 * 通过 AlarmScheduler 定时触发心跳任务
 **/
public class AlarmHeartbeat {
    private static Timer timer;

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 5 * 60 * 1000 = 300000 ms is the delay before the first heartbeat, and 25 * 60 * 1000 =
     * 1500000 ms below is the gap between later ones.
     */
    final private static int FIVE_MINUTES_MS = 5 * 60 * 1000; // 5min
    final private static int TWENTY_FIVE_MINUTES_MS = 25 * 60 * 1000; // 25min

    /**
     * This is null until the first start(). After that, start() takes the cancel branch, so
     * calling start() twice leaves one chain for id 4 rather than two.
     */
    static private AlarmScheduler alarms;

    /*
     * 首次 5 分钟后执行，之后每隔 25 分钟执行一次
     **/
    public static void start() {
        long currentTime = System.currentTimeMillis();
        if (null != alarms) {
            // 拿到即存的 AlarmScheduler 取消任务
            alarms.cancel(4);
        } else {
            // The registry returns the same scheduler for the same action string. The heartbeat
            // therefore shares one receiver with any other caller that uses that action.
            AlarmSchedulerRegistry registry = AlarmSchedulerRegistry.getInstance(j.j());
            alarms = registry.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        logMessage(getTimeString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id 4 here must match the id passed to cancel above. exactForce true selects
        // RTC_WAKEUP, and on Android 6.0+ the scheduler re-arms each firing itself with the
        // 25-minute interval.
        alarms.scheduleRepeating(4, FIVE_MINUTES_MS, TWENTY_FIVE_MINUTES_MS, true, new AlarmScheduler.AlarmListener() {

            @Override
            public void onAlarm(int reqId) {

                long currentTime = System.currentTimeMillis();

                // If j.j() has no application yet, the tracking, reporting and refresh steps are
                // skipped and only the log line is written.
                Application context = j.j();
                if (context != null) {
                    AdTrackerHub.getInstance().start();
                    // The statistics event is sent with an empty payload, so only the event name
                    // decoded below carries information.
                    final JSONObject data = new JSONObject();
                    AdStatisticsReporter.reportStatistics(StringDecoder.decode(new byte[]{},
                            new byte[]{}), data);
                    AlarmHeartbeat.refresh(context);
                }

                logMessage(getTimeString() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1692001316785L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logMessage(String message) {
        long currentTime = System.currentTimeMillis();
        if (j.d()) {
            Log.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}), message);
        }
        // j.b() is checked for null before calling aM(). When that object is missing, file logging
        // is simply off instead of throwing inside the alarm callback.
        boolean appendLog = j.b() != null ? j.b().aM() : false;
        if (appendLog) {
            AppLogger.create(TAG).writeLine(message);
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void refresh(Context context) {
        long currentTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTimeString() {
        long currentTime = System.currentTimeMillis();
        Date date = new Date();
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // the alarm callback and other callers.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String time = dateFormat.format(date);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }
}
