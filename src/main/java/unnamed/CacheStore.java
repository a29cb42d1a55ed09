/*
 * Static accessors over the app's CacheManager for three keys. saveText also stamps KEY_TIMESTAMP
 * with the current time, so getTimestamp tells when the text was last saved unless saveTimestamp
 * overwrites it later.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;

/** Stored device-fingerprint result: the last id, when it was saved, and how long to wait for a fresh one (ms). */
public class CacheStore {
    private static final String KEY_TEXT = "device_fp_text";
    private static final String KEY_COUNT = "device_fp_wait";
    private static final String KEY_TIMESTAMP = "device_fp_time";

    private static CacheManager cache() {
        return CacheManager.getInstance(AppContext.getContext());
    }

    public static void saveText(String text) {
        // Both values go through one chained editor and a single apply, so the text and its time
        // are written together.
        cache().putString(KEY_TEXT, text).putLong(KEY_TIMESTAMP, System.currentTimeMillis()).apply();
    }

    public static String getText() {
        // Returns "" when no text has been saved yet.
        return cache().getString(KEY_TEXT, "");
    }

    public static void saveCount(long count) {
        cache().putLong(KEY_COUNT, count).apply();
    }

    public static long getCount() {
        // Returns 0 when nothing has been saved, and getTimestamp does the same.
        return cache().getLong(KEY_COUNT, 0L);
    }

    public static void saveTimestamp(long timestamp) {
        cache().putLong(KEY_TIMESTAMP, timestamp).apply();
    }

    public static long getTimestamp() {
        return cache().getLong(KEY_TIMESTAMP, 0L);
    }
}
