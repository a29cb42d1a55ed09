/*
 * Persists one timestamp in a PreferenceStore and keeps an in-memory copy for reads. The write
 * updates storage, then the copy. The read uses the copy while that timestamp is within 30 s of
 * now, and otherwise reloads it from storage.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;

public class TimestampStore {

    /**
     * 30 * 1000 = 30,000 ms.
     */
    private static final int VALIDITY_MILLIS = 30 * 1000;
    /**
     * Created with each instance, so AdContextProvider must already have a context when
     * TimestampStore is constructed.
     */
    private final PreferenceStore prefs = new PreferenceStore(AdContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starting at 0 forces a storage read on the first get, because now minus 0 far exceeds
     * 30,000.
     */
    private long lastTimestamp = 0;

    /**
     * 保存时间戳信息
     *
     * @param timestamp 时间戳
     */
    public void setLastTimestamp(long timestamp) {
        long _s = System.currentTimeMillis();
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        lastTimestamp = timestamp;
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316800L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取最近信息时间戳，如果超过30秒则重新从存储读取
     *
     * @return 最近信息时间戳
     */
    public long getLastTimestamp() {
        long _s = System.currentTimeMillis();
        // Measured against the stored time itself: a value set 10 s ago is returned from memory,
        // while one from 40 s ago makes every call read storage again.
        if (System.currentTimeMillis() - lastTimestamp > VALIDITY_MILLIS) {
            lastTimestamp = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _ret = lastTimestamp;
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316800L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }

    /**
     * 获取时间戳的有效时间
     *
     * @return 有效时间（毫秒）
     */
    public long getValidityMillis() {
        long _s = System.currentTimeMillis();
        // Returns the same 30,000 ms that gates the reload.
        long _ret = VALIDITY_MILLIS;
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316800L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret;
    }
}
