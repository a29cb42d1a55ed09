/*
 * Formats dates as year-month-day and counts whole days between two such strings.
 */
package com.syvetor.basis.utils.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    public static String formatDate(Date date) {
        return DateUtil.format(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * Whole days from the second date to the first ("yyyy-MM-dd"); -1 when one does not parse.
     */
    public static int daysBetween(String date, String earlier) {
        SimpleDateFormat f = new SimpleDateFormat(DateStyle.YYYY_MM_DD.getValue(), Locale.getDefault());
        try {
            // Rounding instead of truncating absorbs an hour lost at a daylight-saving change: a
            // 23-hour gap is 0.958 days and rounds to 1.
            return (int) Math.round((f.parse(date).getTime() - f.parse(earlier).getTime()) / (double) DAY);
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
