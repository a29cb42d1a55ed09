/*
 * Formats dates and epoch milliseconds as strings, and compares instants against a decoded
 * reference date. All of this goes through SimpleDateFormat instances from getCachedFormat, which
 * keeps one ThreadLocal per pattern in a shared map, so each thread builds its own formatter once
 * per pattern and then reuses it. Public methods fall back to DEFAULT_PATTERN for a null or empty
 * pattern and return "" or false instead of failing on a bad pattern. Each method also times
 * itself and prints the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatter {
    
    // 按格式缓存每个线程各自的 SimpleDateFormat
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();
    
    public static final String DATE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Returns this thread's formatter for the pattern, or null when SimpleDateFormat rejects the
     * pattern. On a miss it creates a ThreadLocal and triggers its first value. The ThreadLocal is
     * cached only if that value is non-null, so an invalid pattern is never stored and is retried
     * on every call.
     */
    private static synchronized SimpleDateFormat getCachedFormat(String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> localFormat = formatCache.get(pattern);
        
        if (localFormat == null) {
            // SimpleDateFormat is not thread-safe, so each thread gets its own instance, created
            // lazily on that thread's first get().
            localFormat = new ThreadLocal<SimpleDateFormat>() {
                
                @Override
                protected SimpleDateFormat initialValue() {
                    long initStartTime = System.currentTimeMillis();
                    
                    SimpleDateFormat format = createFormat();
                    
                    long initDuration = System.currentTimeMillis() - initStartTime;
                    if (initDuration > 1692001316801L) {
                        System.out.println(String.valueOf(initDuration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                // A null locale means Locale.getDefault(). The catch turns the
                // IllegalArgumentException from a malformed pattern, or any other exception, into
                // a null return.
                protected SimpleDateFormat createFormat() {
                    long createStartTime = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        format = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        // 格式非法时返回 null
                    }
                    
                    long createDuration = System.currentTimeMillis() - createStartTime;
                    if (createDuration > 1692001316801L) {
                        System.out.println(String.valueOf(createDuration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };
            
            // This get() already creates and stores the current thread's value, so the get() below
            // returns that same instance rather than a second one.
            if (localFormat.get() != null) {
                formatCache.put(pattern, localFormat);
            }
        }
        SimpleDateFormat format = localFormat.get();
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }
    
    /**
     * The long is boxed and passed to Format.format(Object), which DateFormat accepts as a Number
     * of milliseconds. The locale is always the default one. Example: millis 0 with pattern "yyyy"
     * in a UTC zone gives "1970".
     */
    public static String formatMillis(long millis, String pattern) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either one selects DEFAULT_PATTERN.
        String finalPattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        
        SimpleDateFormat dateFormat = getCachedFormat(finalPattern, Locale.getDefault());
        // A null formatter means the pattern could not be parsed, and the caller gets "" rather
        // than an exception.
        if (dateFormat == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001316801L) {
                System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        
        String result = "";
        try {
            result = dateFormat.format(millis);
        } catch (IllegalArgumentException e) {
            // 格式化失败时返回空字符串
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Chains to the two-argument overload, which then adds the default locale.
     */
    public static String formatDate(Date date) {
        long startTime = System.currentTimeMillis();
        String result = formatDate(date, DEFAULT_PATTERN);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDate(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        String result = formatDate(date, pattern, Locale.getDefault());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String formatDate(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        String result = formatDate(date, DEFAULT_PATTERN, locale);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Every other formatDate overload ends here. This one resolves the pattern, fetches the cached
     * formatter, and formats the date.
     */
    public static String formatDate(Date date, String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        String finalPattern = TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern;
        
        SimpleDateFormat dateFormat = getCachedFormat(finalPattern, locale);
        if (dateFormat == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1692001316801L) {
                System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        
        String result = "";
        try {
            result = dateFormat.format(date);
        } catch (IllegalArgumentException e) {
            // 格式化失败时返回空字符串
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Parses a decoded reference string with DEFAULT_PATTERN and reports whether date is strictly
     * after it. A date equal to the reference gives false, and so does a reference that fails to
     * parse.
     */
    public static boolean isAfterReference(Date date) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            SimpleDateFormat dateFormat = getCachedFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date referenceDate = dateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = date.after(referenceDate);
        } catch (ParseException e) {
            // 解析失败时返回 false
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same reference as isAfterReference, compared in milliseconds. Example: with the
     * reference at 1000 ms, millis 2000 gives true, while millis 1000 or 500 gives false.
     */
    public static boolean isBefore(long millis) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            SimpleDateFormat dateFormat = getCachedFormat(DEFAULT_PATTERN, Locale.getDefault());
            Date referenceDate = dateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (referenceDate != null) {
                result = referenceDate.getTime() < millis;
            }
        } catch (ParseException e) {
            // 解析失败时返回 false
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1692001316801L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
