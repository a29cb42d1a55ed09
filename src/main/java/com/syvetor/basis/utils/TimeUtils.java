/*
 * Counts calendar-day boundaries between two instants in the device's time zone.
 */
package com.syvetor.basis.utils;

import java.util.Calendar;

public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * Calendar days from the first time to the second (local time).
     */
    public static long daysBetween(long from, long to) {
        // Both ends are cut to local midnight first, so 23:00 one day and 01:00 the next give 1,
        // and a to earlier than from gives a negative count.
        return (startOfDay(to) - startOfDay(from)) / (24L * 60 * 60 * 1000);
    }

    private static long startOfDay(long millis) {
        // Calendar.getInstance uses the default time zone, so day limits follow the device
        // setting.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
