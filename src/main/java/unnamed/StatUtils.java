/*
 * Static helpers shared by the statistics caching code. createStat turns an event name and its
 * JSON content into a Stat stamped with the current session and a TimeUtils time.
 * buildUploadPayload later turns a list of such Stats into one JSON payload. extractEventNames
 * reads a name string from each element of an array held in a JSON object. createHandler starts a
 * new HandlerThread for background work.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.SessionUtils;
import com.telmeno.core.base.utils.TimeUtils;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    /**
     * Each stat becomes one item holding its name, session id, content and age. The content is
     * parsed from the stored string and extended with the current session id, the caller's time
     * argument and the stat's own session id.
     */
    public static JSONObject buildUploadPayload(List<Stat> stats, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        JSONArray resultStats = new JSONArray();
        try {
            // Read once so that every item's age in this payload is measured against the same
            // instant.
            long serverNow = TimeUtils.currentTimeMillis();
            // The current session id, which can differ from stat.sessionId for stats cached in an
            // earlier session; both values are written into the content.
            String AndGId = SessionUtils.getSessionId();
            for (Stat stat : stats) {
                JSONObject statItem = new JSONObject();
                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);

                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                // An empty content string, which is what createStat stores for null content,
                // becomes an empty object. Non-empty text that is not valid JSON throws
                // JSONException.
                JSONObject eventContent = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                eventContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AndGId);
                eventContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
                eventContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);

                // The stat's age. Example: cached at 1000 with serverNow at 6000 gives 5000. Both
                // values come from TimeUtils, so the difference is measured on one clock.
                statItem.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverNow - stat.statCacheTime);
                resultStats.put(statItem);
            }
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStats);
        } catch (JSONException e) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        if (result.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {//仅在有结果的数组时有效
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001317278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null for a null object or for a missing or empty array, never an empty list.
     * Otherwise it returns one entry per element, in order, with optString giving an empty string
     * where the name is absent.
     */
    public static List<String> extractEventNames(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001317278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray stats = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (stats == null || stats.length() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001317278L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> eventNames = new ArrayList<>(stats.length());
        for(int i = 0; i < stats.length(); i++) {
            eventNames.add(stats.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventNames;
    }

    /**
     * Delegates with a null callback, so only posted Runnables do work on the returned handler.
     */
    public static Handler createHandler(String threadName) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = createHandler(threadName, (Handler.Callback) null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static Handler createHandler(String threadName, Handler.Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call starts a new thread. The thread is started before getLooper so that its looper
        // exists when the Handler is built.
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static void log(String content) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a Stat ready for caching: the current session id, the name, the content serialised to
     * a string (empty for null), a TimeUtils timestamp that buildUploadPayload later uses to
     * compute age, and both upload flags set to false.
     */
    public static Stat createStat(String eventName, JSONObject content) {
        long currentTimeMillis = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = SessionUtils.getSessionId();
        stat.eventName = eventName;
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = TimeUtils.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317278L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }
}
