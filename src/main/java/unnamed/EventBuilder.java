/*
 * Builds analytics events as a JSON object of named parameters and sends them to one of two
 * reporting backends. A Builder starts with base device and app parameters from
 * SessionIdProvider.populate, and the caller then adds its own through put, putContentConfig or
 * putSceneConfig. The caller finishes with trackSensors, which goes through the lazily cached
 * sensors-data manager, or with trackStatistics, which goes through StatisticsReporter. That
 * cached manager is static state shared by every Builder. Each method also measures its own
 * elapsed milliseconds.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.utils.LogFormatUtils;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.statistics.StatisticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBuilder {
    private static final String TAG = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cached by sendSensorsData on first use and shared by every Builder; it stays null until a
     * getInstance call succeeds.
     */
    private static com.telmeno.core.sensorsdata.SensorsDataManager sensorsData;

    /**
     * Package-private timing wrapper around sendSensorsData, reached from Builder.trackSensors.
     */
    static void sendSensorsDataTimed(String eventName, JSONObject params) {
        long orifinT = System.currentTimeMillis();
        sendSensorsData(eventName, params);
        long eT = System.currentTimeMillis() - orifinT;
        // The elapsed time is printed to standard output only when it exceeds this fixed
        // threshold; the same check closes each method in the class.
        if (eT > 1692001323794L)
            System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void sendSensorsData(String eventName, JSONObject params) {
        long orifinT = System.currentTimeMillis();
        // The first null check skips the lock once the manager is cached; the second, inside the
        // lock, stops two threads that both passed the first check from each fetching an instance.
        if (sensorsData == null) {
            synchronized (EventBuilder.class) {
                try {
                    if (sensorsData == null) {
                        sensorsData = com.telmeno.core.sensorsdata.SensorsDataManager.getInstance();
                    }
                } catch (Throwable e) {
                    long eT = System.currentTimeMillis() - orifinT;
                    if (eT > 1692001323794L)
                        System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Rethrowing leaves sensorsData null, so the next event retries getInstance
                    // instead of failing on a null manager.
                    throw e;
                }
            }
        }
        sensorsData.track(eventName, params);
        long eT = System.currentTimeMillis() - orifinT;
        if (eT > 1692001323794L)
            System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for callers: returns a fresh Builder already holding the base parameters for
     * this event name.
     */
    public static Builder builder(String eventName) {
        long orifinT = System.currentTimeMillis();
        EventBuilder.Builder eventBuilder = new EventBuilder.Builder(eventName);
        long eT = System.currentTimeMillis() - orifinT;
        if (eT > 1692001323794L)
            System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return eventBuilder;
    }

    public static class Builder {
        private final JSONObject params;
        private final String eventName;

        /**
         * Populating here means every event carries the base parameters; a later put with the same
         * key replaces the base value, because JSONObject.put overwrites existing keys.
         */
        Builder(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            SessionIdProvider.populate(this);
        }

        public Builder put(String name, Object obj) {
            long orifinT = System.currentTimeMillis();
            // A null or empty name is ignored, and this builder is still returned so chained calls
            // keep working.
            if (TextUtils.isEmpty(name)) {
                long eT = System.currentTimeMillis() - orifinT;
                if (eT > 1692001323794L)
                    System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this;
            }
            // A null value is skipped, so a value already stored under that key is kept instead of
            // being removed as JSONObject.put(name, null) would do.
            if (obj != null) {
                try {
                    params.put(name, obj);
                } catch (JSONException e) {
                    // A value org.json rejects, such as a NaN Double, is logged and dropped, and
                    // the event is still sent without that key.
                    ContentLog.logThrowable(e);
                }
            }
            long eT = System.currentTimeMillis() - orifinT;
            if (eT > 1692001323794L)
                System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public EventBuilder.Builder putContentConfig(ContentConfig config) {
            long orifinT = System.currentTimeMillis();
            // A null config adds nothing, which keeps the populate call below from dereferencing
            // null.
            if (config == null) {
                long eT = System.currentTimeMillis() - orifinT;
                if (eT > 1692001323794L)
                    System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this;
            }
            // Adds the content-position and session fields; any null field is skipped by put.
            SessionIdProvider.populate(this, config);
            long eT = System.currentTimeMillis() - orifinT;
            if (eT > 1692001323794L)
                System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public EventBuilder.Builder putSceneConfig(SceneConfig config) {
            long orifinT = System.currentTimeMillis();
            if (config == null) {
                long eT = System.currentTimeMillis() - orifinT;

                if (eT > 1692001323794L)
                    System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                return this;
            }
            // Adds the scene, placement and platform identifiers from the scene config.
            SessionIdProvider.populate(this, config);
            long eT = System.currentTimeMillis() - orifinT;
            if (eT > 1692001323794L)
                System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public void trackSensors() {
            long orifinT = System.currentTimeMillis();
            // The debug message, including the whole params string, is built only while content
            // logging is enabled.
            if (ContentLog.isEnabled()) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), LogFormatUtils.format(msg));
            }
            // The event name and the accumulated params go to the sensors-data backend.
            sendSensorsDataTimed(eventName, params);
            long eT = System.currentTimeMillis() - orifinT;
            if (eT > 1692001323794L)
                System.out.println(eT + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Sends the same parameters to StatisticsReporter instead of the sensors backend; a
         * builder can be passed to both trackSensors and trackStatistics.
         */
        public void trackStatistics() {
            long orifinT = System.currentTimeMillis();
            if (ContentLog.isEnabled()) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), LogFormatUtils.format(msg));
            }
            // The reporter is obtained for the application context held by AdContextProvider.
            StatisticsReporter.getInstance(AdContextProvider.getContext()).report(eventName, params);
            long eT = System.currentTimeMillis() - orifinT;
            if (eT > 1692001323794L)
                System.out.println(eT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
