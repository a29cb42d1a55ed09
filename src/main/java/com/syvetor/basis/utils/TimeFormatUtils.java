/*
 * Formats epoch milliseconds as local date-time text in 24-hour form, for example 0 in UTC as
 * "1970-01-01 00:00:00".
 */
package com.syvetor.basis.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String format(long millis) {
        // A new SimpleDateFormat per call, because one instance is not safe to share across
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
