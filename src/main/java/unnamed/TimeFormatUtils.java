/*
 * Formats time for display: a relative text chosen by how far a timestamp lies behind now, and an
 * hours-minutes-seconds duration built from per-unit strings. Every pattern and fixed text comes
 * from StringDecoder, so the output shape is set by those decoded strings. Each method also times
 * itself and prints the elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式化工具类
 */
public class TimeFormatUtils {

    /**
     * Millisecond sizes of the units that bound formatTimeAgo's branches: 60,000, 3,600,000 and
     * 86,400,000.
     */
    public static final long MILLIS_PER_MINUTE = 60 * 1000L;
    public static final long MILLIS_PER_HOUR = 60 * 60 * 1000L;
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;

    /**
     * 按与当前时间的差值格式化时间戳
     *
     * @param timestamp 时间戳
     * @return 格式化字符串
     */
    public static String formatTimeAgo(long timestamp) {
        long __t = System.currentTimeMillis();
        // A timestamp in the future gives a negative diff, which falls into the first branch just
        // like one under a minute old.
        long diff = System.currentTimeMillis() - timestamp;
        String result;

        if (diff < MILLIS_PER_MINUTE) {  // 60秒内
            result = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001316967L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (diff < MILLIS_PER_HOUR) {  // 60分钟内
            // Whole minutes, truncated: a diff of 150,000 ms gives 150 s and then 2.
            int minutes = (int) (diff / 1000 / 60);
            result = String.format(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    minutes
            );
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001316967L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (diff < MILLIS_PER_DAY) {  // 24小时内
            // Whole hours, truncated: 5,400,000 ms is 1.5 hours and gives 1.
            int hours = (int) (diff / 1000 / 60 / 60);
            result = String.format(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    hours
            );
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001316967L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {  // 24小时及以上
            // A new SimpleDateFormat with the default locale is built on each call, so no
            // formatter instance is shared between threads; the long timestamp is formatted as a
            // date.
            result = new SimpleDateFormat(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            ).format(timestamp);
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001316967L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // ========== 通用时间格式化方法 ==========

    /**
     * 格式化时间数值：小于10时使用格式字符串，否则直接转为字符串
     */
    public static String formatTimeUnit(int num) {
        long __t = System.currentTimeMillis();
        String result;
        // Negative numbers also take the format branch; from 10 up the plain decimal string is
        // returned.
        if (num < 10) {
            result = String.format(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    num
            );
        } else {
            result = Integer.toString(num);
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001316967L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将毫秒时长拆分为时、分、秒并格式化
     */
    public static String formatDuration(long millis) {
        long __t = System.currentTimeMillis();
        String result;
        // Zero and negative durations return a fixed decoded text instead of being split into
        // units.
        if (millis <= 0) {
            result = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001316967L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Example: 3,725,000 ms gives 1 hour, 2 minutes (125,000 ms left after the hours) and 5
        // seconds (5,000 ms left after the minutes); hours are not capped at 24.
        int hours = (int) (millis / (60 * 60 * 1000));
        int minutes = (int) ((millis % (60 * 60 * 1000)) / (60 * 1000));
        int seconds = (int) ((millis % (60 * 1000)) / 1000);

        // The pattern receives three strings, each already passed through formatTimeUnit;
        // Locale.CHINA applies only to this outer format, not to formatTimeUnit's own.
        result = String.format(
                Locale.CHINA,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                formatTimeUnit(hours), formatTimeUnit(minutes), formatTimeUnit(seconds)
        );
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001316967L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
