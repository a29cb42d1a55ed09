/*
 * Wraps Android AlarmManager for a single broadcast action. The constructor registers a private
 * BroadcastReceiver for that action. schedule and scheduleRepeating build a broadcast
 * PendingIntent that carries the alarm id as an extra, hand it to AlarmManager and store an
 * AlarmEntry under that id. When the broadcast arrives, the receiver finds the entry by id, drops
 * one-shot entries, re-arms repeating ones on Android 6.0+ and then calls the listener. cancel and
 * isScheduled read the same id-keyed map, so they only see ids scheduled on this instance.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 封装了Alarm的调用
 * 注意：一个AlarmScheduler只能定义和调度一组Alarm。需要创建多个动作的Alarm，请通过AlarmSchedulerRegistry创建
 */
public class AlarmScheduler {
    /**
     * onReceive falls back to this id when the broadcast has no id extra. No entry is found for it
     * unless a caller scheduled id -1 itself.
     */
    public static final int NO_ALARM_ID = -1;
    private static final String EXTRA_ALARM_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private AlarmReceiver receiver = null;
    private AlarmManager alarmManager = null;

    private SparseArray<AlarmEntry> alarms = new SparseArray<AlarmEntry>();

    private Context context;
    private String action;

    /**
     * Keeps the PendingIntent needed to cancel or re-arm the alarm, plus the callback. For
     * repeating alarms it also keeps the interval that the receiver adds to the current time when
     * setting the next firing.
     */
    private class AlarmEntry {
        PendingIntent intent;

        AlarmListener listener;

        boolean repeating;    // 重复定时才有的属性，其值就是后面那些参数

        int type;            // 0为RTC_WAKEUP，1为RTC

        long intervalMillis;

        AlarmEntry(PendingIntent intent, AlarmListener listener, boolean repeating, int type, long internalMillis) {
            this.intent = intent;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.intervalMillis = internalMillis;
        }
    }

    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long currentTime = System.currentTimeMillis();

            // The analytics hook is called for every broadcast this receiver gets, before the
            // action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String intentAction = intent.getAction();
            // Only broadcasts carrying this scheduler's own action are handled. The key read below
            // has to match EXTRA_ALARM_ID, which is where the id was stored.
            if (action.equals(intentAction)) {
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), NO_ALARM_ID);
                AlarmScheduler.AlarmEntry entry = alarms.get(id);
                if (entry != null) {
                    // A one-shot entry is removed before its listener runs. This lets the listener
                    // call schedule again with the same id without the new entry being deleted
                    // straight after.
                    if (!entry.repeating) {
                        alarms.remove(id);
                    } else {
                        try {
                            // 6.0以上的精确闹钟只触发一次，需要手动设置下一次
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The next firing is counted from the moment the broadcast is
                                // handled. Example: if the interval is 25 minutes and a broadcast
                                // is handled at 10:00:03, the next one is set for 10:25:03. Any
                                // failure is swallowed, so the listener below still runs.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + entry.intervalMillis, entry.intent);
                            }
                        } catch (Throwable e) {
                        }
                    }
                    // The listener is called only after the map and the next alarm have been
                    // updated, so it sees the current state.
                    entry.listener.onAlarm(id);
                }
            }

            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1692001316784L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface AlarmListener {
        void onAlarm(int id);
    }

    /**
     * Every construction registers another receiver, and no unregister appears here. Instances are
     * meant to be made once per action, which AlarmSchedulerRegistry ensures.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        long currentTime = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // The receiver runs on the context passed in. When created through the registry, that is
        // the application context.
        context.registerReceiver(receiver, filter);
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消所有
     */
    public void cancelAll() {
        long currentTime = System.currentTimeMillis();
        int len = alarms.size();
        // Each pending alarm is cancelled with AlarmManager, but the entries stay in the map.
        // isScheduled keeps returning true for them until cancel(id) is called.
        for (int index = 0; index < len; index++) {
            AlarmEntry entry = alarms.valueAt(index);
            alarmManager.cancel(entry.intent);
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 定制定时任务
     * 一次性的定时器，任务完成后只需要再次调用schedule即可
     *
     * @param id         定时器id
     * @param round      延迟触发的时间(单位毫秒)
     * @param exactForce 是否唤醒设备
     * @param listener   定时启动回调的监听
     */
    public void schedule(final int id, long round, boolean exactForce, AlarmListener listener) {
        long currentTime = System.currentTimeMillis();
        // A null listener is rejected with IllegalArgumentException before any intent or alarm is
        // created.
        if (listener == null) {
            IllegalArgumentException exp = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1692001316784L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exp;
        } else {
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_ALARM_ID, id);
                Context context_ = context;
                PushAutoTrackHelper.hookIntentGetBroadcast(context_, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The id is used as the request code, together with FLAG_UPDATE_CURRENT.
                // Scheduling an id again updates the same PendingIntent, so AlarmManager replaces
                // the earlier alarm instead of adding a second one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context_, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context_, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Example: with round = 60000, the trigger time is one minute after now, in
                // wall-clock (RTC) time.
                long triggerAt = System.currentTimeMillis() + round;
                int type = AlarmManager.RTC_WAKEUP;
                // When exactForce is false, RTC is used, so the alarm waits until the device is
                // awake instead of waking it.
                if (!exactForce) {
                    type = AlarmManager.RTC;
                }
                alarmManager.set(type, triggerAt, pendingIntent);
                // The entry is stored only after set() returns. If anything above throws, the map
                // is left unchanged and the exception is only printed.
                alarms.put(id, new AlarmScheduler.AlarmEntry(pendingIntent, listener, false, 0, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重复定时启动 Alarm
     * 重复定时器也可以使用 `cancel` 来取消
     *
     * @param id            定时器id
     * @param firstAlarm    第一次定时启动的时间间隔(单位毫秒)
     * @param interval        以后定时启动的间隔时间(单位毫秒)
     * @param exactForce    是否唤醒设备，只记录在定时器信息中
     * @param listener        定时启动回调的监听
     */
    public void scheduleRepeating(final int id, long firstAlarm, long interval, boolean exactForce, AlarmListener listener) {
        long currentTime = System.currentTimeMillis();
        if (listener == null) {
            IllegalArgumentException exp = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - currentTime;
            if (cost > 1692001316784L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exp;
        } else {
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_ALARM_ID, id);
                Context context_ = context;
                PushAutoTrackHelper.hookIntentGetBroadcast(context_, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context_, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context_, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                long triggerAt = System.currentTimeMillis() + firstAlarm;
                int type = AlarmManager.RTC_WAKEUP;
                if (!exactForce) {
                    type = AlarmManager.RTC;
                }
                // On Android 6.0+ the computed type is ignored and RTC_WAKEUP is always used. Only
                // the first firing is set here, and the receiver sets each later one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 只设置第一次，后续由接收广播时再次设置
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // setWindow takes the interval as the window length. Example: firstAlarm 5 min
                    // and interval 25 min give one delivery somewhere between 5 and 30 minutes
                    // from now.
                    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, interval, pendingIntent);
                } else { // 小于 4.4 使用 setRepeating
                    // setRepeating lets AlarmManager itself repeat the alarm every interval, with
                    // no re-arming in the receiver.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, interval, pendingIntent);
                }

                // The entry is marked repeating and keeps the interval the receiver needs for
                // re-arming. The type is stored but is not read back by the receiver.
                alarms.put(id, new AlarmScheduler.AlarmEntry(pendingIntent, listener, true, type, interval));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消定时器
     *
     * @param id 定时器id
     */
    public void cancel(int id) {
        long currentTime = System.currentTimeMillis();
        // Cancelling an id that is not in the map does nothing.
        AlarmEntry entry = alarms.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.intent);
            alarms.remove(id);
        }
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求的定时器是否使用中
     *
     * @param id 定时器id
     * @return 是否已设置该定时器
     */
    public boolean isScheduled(int id) {
        long currentTime = System.currentTimeMillis();
        // This reflects only the map. One-shot alarms leave it when they fire and cancel(id)
        // removes entries, but cancelAll does not.
        boolean scheduled = alarms.get(id) != null;
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1692001316784L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduled;
    }
}
