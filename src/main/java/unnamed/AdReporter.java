/*
 * Turns ad and scene events into JSON payloads and uploads them through ThirdPartyStatistics. Each
 * public report method fixes an event type code (0 ad show, 1 ad click, 2 scene start, 3 scene
 * end, 4 scene fail, 5 scene show) and leads into buildAndUpload. That method gathers position,
 * scene, action, request ids, caller extras, the user's current city and stored show and click
 * counts. uploadEvent maps the code to an event id, drops codes without one, flattens the nested
 * extra object and uploads. sendReport goes through AdReportRequest.postReport with logging
 * callbacks instead. One process-wide instance holds the application context that both paths use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdReporter instance;
    private AdReportRequest reportRequest;
    private Context appContext;
    /**
     * Only the application context is kept, so an Activity passed by the first caller is not held
     * for the life of the singleton.
     */
    private AdReporter(Context context) {
        appContext = context.getApplicationContext();
        reportRequest = new AdReportRequest(context.getApplicationContext());
    }

    public static AdReporter getInstance(Context context) {
        long dc = System.currentTimeMillis();
        try {
            // Double-checked locking: the outer check keeps later calls lock-free, and the inner
            // check stops two threads that both saw null from creating two instances. Only the
            // first call's context is used; later context arguments are ignored.
            if (instance == null) {
                synchronized (AdReporter.class) {
                    if (instance == null) {
                        instance = new AdReporter(context);
                    }
                }
            }
            return instance;
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportAdShow(SceneAdRequest sceneAdRequest, String pos, String scene, int action, Map<String, Object> extras) {
        long dc = System.currentTimeMillis();
        try {
            // Event type 0. The request's ad position becomes the position, and this method's pos
            // and scene fill buildAndUpload's scene and adTagPos slots, in that order.
            buildAndReport(sceneAdRequest.getAdPosition(), pos, scene, action, 0, sceneAdRequest, extras);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportAdShowWithExtras(SceneAdRequest sceneAdRequest, String pos, String scene, int action, Map<String, Object> extras, Map<String, Object> extrasParam) {
        long dc = System.currentTimeMillis();
        try {
            // Like reportAdShow, but extrasParam becomes the nested extra object and receives the
            // city entry, so the caller's map is modified.
            buildAndUpload(sceneAdRequest.getAdPosition(), pos, scene, action, 0, sceneAdRequest, extras, extrasParam);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportAdClick(SceneAdRequest sceneAdRequest, String pos, String scene, int action, Map<String, Object> extras) {
        long dc = System.currentTimeMillis();
        try {
            // Event type 1; otherwise the same path as reportAdShow.
            buildAndReport(sceneAdRequest.getAdPosition(), pos, scene, action, 1, sceneAdRequest, extras);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportAdClickWithExtras(SceneAdRequest sceneAdRequest, String pos, String scene, int action, Map<String, Object> extras, Map<String, Object> extrasParam) {
        long dc = System.currentTimeMillis();
        try {
            buildAndUpload(sceneAdRequest.getAdPosition(), pos, scene, action, 1, sceneAdRequest, extras, extrasParam);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportSceneStart(String pos, String adTagPos, String scene, int action, Map<String, Object> extras) {
        long dc = System.currentTimeMillis();
        try {
            // Event type 2 is built in full, but uploadEvent has no event id for it, so nothing is
            // uploaded. With no SceneAdRequest, the scene id and channel fields are left out.
            buildAndReport(pos, adTagPos, scene, action, 2, null, extras);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportSceneEnd(String pos, String adTagPos, String scene, int action, Map<String, Object> extras) {
        long dc = System.currentTimeMillis();
        try {
            // Event type 3; as in the other scene methods, adTagPos fills buildAndUpload's scene
            // slot and scene fills its adTagPos slot.
            buildAndReport(pos, adTagPos, scene, action, 3, null, extras);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportSceneFail(String pos, String adTagPos, String scene, int action, Map<String, Object> extras) {
        long dc = System.currentTimeMillis();
        try {
            // Event type 4, uploaded under its own event id.
            buildAndReport(pos, adTagPos, scene, action, 4, null, extras);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportSceneShow(String pos, String scene, int action, Map<String, Object> extras) {
        long dc = System.currentTimeMillis();
        try {
            // Event type 5; the tag position is a constant from StringDecoder, not a caller
            // argument.
            buildAndReport(pos, StringDecoder.decode(new byte[]{}, new byte[]{}), scene, action, 5, null, extras);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void buildAndReport(String pos, String scene, String adTagPos, int action, int eventType, SceneAdRequest sceneAdRequest, Map<String, Object> extras) {
        long dc = System.currentTimeMillis();
        try {
            // A null extrasParam makes buildAndUpload create a new map, so the nested extra object
            // carries only the city entry.
            buildAndUpload(pos,scene,adTagPos,action, eventType, sceneAdRequest, extras,null);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void buildAndUpload(String pos, String scene, String adTagPos, int action, int eventType, SceneAdRequest sceneAdRequest, Map<String, Object> extras,Map<String, Object> extrasParam) {
        long dc = System.currentTimeMillis();
        try {
            JSONObject jo = new JSONObject();
            // Null or non-numeric positions stay -1. For example "12" gives 12, while "abc" throws
            // NumberFormatException, which is swallowed.
            int posId = -1;
            try {
                posId = Integer.parseInt(pos);
            } catch (Exception e) {}

            try {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adTagPos);
                // Only positive actions are sent, as text: action 3 becomes "3", and 0 or a
                // negative action becomes an empty string.
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action > 0 ? String.valueOf(action) : "");
                // The value chosen depends on whether scene equals one fixed string;
                // TextUtils.equals does not throw on null.
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.equals(scene, StringDecoder.decode(new byte[]{}, new byte[]{}) ) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

                if(sceneAdRequest != null) {
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getSceneId());
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest.getSceneChannel());
                }

                // Caller extras are written after the base fields, so a key matching one set above
                // replaces that value.
                if(extras != null){
                    Iterator<Map.Entry<String, Object>> iterator =  extras.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<String, Object> entry = iterator.next();
                        jo.put(entry.getKey(),  entry.getValue());
                    }
                }
                // The caller's map is reused and written to below, not copied.
                if(extrasParam == null){
                    extrasParam = new HashMap<>();
                }

                String city = null;
                // Looks up the user service on every event; with no login result the city stays
                // null, but its key is still put into the map.
                WxUserLoginResult wxUserLoginResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
                if (wxUserLoginResult != null)
                    city = wxUserLoginResult.getCurrentCity();
                extrasParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

                // Built after the city is added, so the nested object includes that entry.
                JSONObject jsonParma = new JSONObject(extrasParam);
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonParma);
                ISdkConfigService configService = ServiceLocator.getService(ISdkConfigService.class);
                // Counts are read from the SDK config on every event and included only when
                // positive, so a count of zero leaves the field out.
                int showCount = configService.getAdShowTimes(appContext);
                if (showCount > 0) {
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showCount);
                }
                int clickCount = configService.getAdClickTimes(appContext);
                if (clickCount > 0) {
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickCount);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sits outside the inner try, so a partly built event is still uploaded or dropped by
            // its type.
            uploadEvent(jo, eventType);
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void uploadEvent(JSONObject jsonObject, int eventType) {
        long dc = System.currentTimeMillis();
        try {
            // Event type 2 and unknown types have no event id and are not uploaded
            String eventId = "";
            switch (eventType) {
                case 0:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 1:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 3:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 4:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 5:
                    eventId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }

            if (TextUtils.isEmpty(eventId)) {
                return;
            }
            // Flatten the nested extra object into the top-level event
            JSONObject extraData = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraData != null) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Copied keys overwrite top-level keys of the same name, so a nested entry
                    // named like a base field replaces that field.
                    Iterator<String> iterator = extraData.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        jsonObject.put(key, extraData.opt(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // appContext is the application context captured in the constructor.
            ThirdPartyStatistics.getInstance().execUpload(appContext,eventId,jsonObject);

        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void logVolleyError(VolleyError volleyError) {
        long dc = System.currentTimeMillis();
        try {
            // If getMessage returns null, string concatenation appends the text "null".
            AppLogger.logError(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static void logSuccess(JSONObject response){
        long dc = System.currentTimeMillis();
        try {
            // The response body is not inspected; only a fixed debug message is logged.
            AppLogger.logDebug(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void sendReport(int actionType, String pos, String scene, String adTagPos, String extra) {
        long dc = System.currentTimeMillis();
        try {
            // Bypasses ThirdPartyStatistics. The lambdas route success and failure to the static
            // logging helpers.
            reportRequest.postReport(actionType, pos, scene, adTagPos, extra, response -> logSuccess(response), volleyError -> logVolleyError(volleyError));
        } finally {
            dc = System.currentTimeMillis() - dc;
            if (dc > 1692001317286L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
