/*
 * Builds small JSON payloads about device-ID timing and source and sends them as events through
 * AdContextProvider.sendEvent. DeviceIdManager calls reportTimed after each delivery attempt and
 * reportEvent on cache hits and when callbacks are answered. selectLabel maps a source code to one
 * of two decoded labels.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {
    /**
     * 统一耗时事件上报
     *
     * @param isCache 是否为缓存读取
     * @param duration 耗时（毫秒）
     * @param source 数据来源
     */
    public static void reportTimed(boolean isCache, long duration, int source) {
        long _s = System.currentTimeMillis();
        // A JSONException is printed, not thrown, so the event is still sent with whatever fields
        // were put before the failure.
        JSONObject _p = new JSONObject();
        try {
            _p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            _p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload holds the duration and source under decoded keys.
        AdContextProvider.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), _p);
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316795L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 统一结果事件上报
     *
     * @param isCache 是否为缓存读取
     * @param source 数据来源
     * @param duration 耗时（毫秒）
     */
    public static void reportEvent(boolean isCache, int source, long duration) {
        long _s = System.currentTimeMillis();
        JSONObject _p = new JSONObject();
        // Fields go in order: cache flag, source, duration; a failure stops the remaining puts.
        try {
            _p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCache);
            _p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            _p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike reportTimed, this payload includes the isCache flag.
        AdContextProvider.sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), _p);
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316795L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据数据来源获取对应的事件标签
     *
     * @param source 数据来源
     * @return 事件标签
     */
    public static String selectLabel(int source) {
        long _s = System.currentTimeMillis();
        // Only SOURCE_DIRECT gets the first label; SOURCE_CALLBACK, SOURCE_NONE and any other
        // value get the second.
        String _r = source == DeviceIdManager.SOURCE_DIRECT
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long _c = System.currentTimeMillis() - _s;
        if (_c > 1692001316795L) {
            System.out.println(_c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }
}
