/*
 * Builds analytics events from drama playback progress and the cached user info, and sends each
 * one through SensorsDataAPI. Every public track method passes a numeric type code, a name, a
 * position and, for most of them, a label to buildEventObject. buildEventObject starts from
 * buildBaseParams and then appends the event fields. Some methods add their own extra properties
 * before sendToAnalytics sends the object and, in debug builds, logs it. The class keeps no state;
 * the only shared data it reads is the cached user info and dialog index held by DramaDataCenter,
 * and StringDecoder supplies every property key and the event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.datacenter.DramaDataCenter;
import com.syvetor.drama.datacenter.DramaProgress;
import com.syvetor.drama.model.DramaUserInfo;
import com.syvetor.drama.model.UserInfoDetail;
import com.syvetor.drama.util.NumberUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A holder for static methods only; no fields are kept, so each call builds and sends its own new
 * JSON object.
 */
public class TipReporter {
    /**
     * Type 1 passes no label, so tipsName is null; Android's JSONObject removes a key when it is
     * put with a null value, so the event carries no label property.
     */
    public static void trackSimpleEvent(DramaProgress dramaProgress,
                                        String name,int position
                                        ) {

        // Only JSONException is caught, and the same pattern repeats in every track method: if
        // building fails, nothing is sent and the caller gets no sign of it.
        try {
            JSONObject jsonObject = buildEventObject(1 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,null, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }
    /**
     * Type 2, built the same way as type 1 with no label; only the type code differs.
     */
    public static void trackAltEvent(DramaProgress dramaProgress,
                                        String name,int position
    ) {
        try {
            JSONObject jsonObject = buildEventObject(2 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,null, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }
    /**
     * Type 3 is the first code that forwards the caller's label into the tipsName slot.
     */
    public static void trackLabelEvent(DramaProgress dramaProgress,
                                        String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(3 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    public static void trackLongEvent(DramaProgress dramaProgress,
                                       String name,int position,String label,long value
    ) {
        try {
            JSONObject jsonObject = buildEventObject(4 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            // The extra value is stored as a long, so a receiver sees an integer property, not a
            // decimal one.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),value);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * This method needs a non-null dramaProgress, unlike buildBaseParams.
     */
    public static void trackProgressEvent(DramaProgress dramaProgress,
                                      String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(5 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            // isFinishedNum is read straight off dramaProgress, so a null progress throws a
            // NullPointerException here, which the JSONException handler does not catch.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),dramaProgress.isFinishedNum);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }
    public static void trackDramaEvent(DramaProgress dramaProgress,
                                       String name,int position,String label,
                                        UserInfoDetail  userInfoDetail
    ) {
        try {
            JSONObject jsonObject = buildEventObject(6 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            // -1 marks a value that is not set
            if(userInfoDetail!=null){
                // Each award is added on its own: for example awardMovieTicket 5, awardBalance -1
                // and awardExp 20 write the ticket and exp properties and leave out the balance. A
                // null userInfoDetail sends only the base and event fields.
                if (userInfoDetail.awardMovieTicket!=-1){
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),userInfoDetail.awardMovieTicket);
                }
                if (userInfoDetail.awardBalance!=-1){
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),userInfoDetail.awardBalance);
                }
                if (userInfoDetail.awardExp!=-1){
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),userInfoDetail.awardExp);
                }

            }
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }
    public static void trackTwoStringEvent(DramaProgress dramaProgress,
                                       String name,int position,String label,String secondString,String firstString
    ) {
        try {
            JSONObject jsonObject = buildEventObject(7 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            // firstString is written before secondString, the reverse of their parameter order;
            // each goes under its own decoded key.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),firstString);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),secondString);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * Type 8 carries only the base and event fields.
     */
    public static void trackEventType8(DramaProgress dramaProgress,
                                       String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(8 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    public static void trackDoubleEvent(DramaProgress dramaProgress,
                                          String name,int position,String label,double value
    ) {
        try {
            JSONObject jsonObject = buildEventObject(9 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            // Android's JSONObject.put(String, double) throws JSONException for NaN or infinite
            // values, so such a value drops the whole event silently.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),value);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }
    /**
     * Type 50 with one string value; a null value leaves that key out, as put with null removes
     * the mapping.
     */
    public static void trackValueEvent(DramaProgress dramaProgress,
                                        String name,int position,String label,String value
    ) {
        try {
            JSONObject jsonObject = buildEventObject(50 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),value);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }
    /**
     * Type 52 adds a single extra string to the standard fields.
     */
    public static void trackEventType52(DramaProgress dramaProgress,
                                       String name,int position,String label,String firstString
    ) {
        try {
            JSONObject jsonObject = buildEventObject(52 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),firstString);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Uses type code 50, the same as trackValueEvent, but adds two string properties instead of
     * one.
     */
    public static void trackTwoValueEvent(DramaProgress dramaProgress,
                                        String name,int position,String label,
                                          String videoUrl, String filePath
    ) {
        try {
            JSONObject jsonObject = buildEventObject(50 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),videoUrl);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),filePath);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Type 51 with two extra strings, each put in parameter order.
     */
    public static void trackEventType51(DramaProgress dramaProgress,
                                        String name,int position,String label,
                                        String firstString, String secondString
    ) {
        try {
            JSONObject jsonObject = buildEventObject(51 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),firstString);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),secondString);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * Also sends type code 51, with a third string added after the two that trackEventType51
     * writes.
     */
    public static void trackFourValueEvent(DramaProgress dramaProgress,
                                        String name,int position,String label,
                                           String firstString, String secondString,String thirdString
    ) {
        try {
            JSONObject jsonObject = buildEventObject(51 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),firstString);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),secondString);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),thirdString);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * Types 53, 54, 56, 57, 58 and 59 each send only the base and event fields, with no extra
     * properties.
     */
    public static void trackEventType53(DramaProgress dramaProgress,
                                       String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(53 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Type 54, no extra properties.
     */
    public static void trackEventType54(DramaProgress dramaProgress,
                                        String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(54 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Type 56, no extra properties.
     */
    public static void trackEventType56(DramaProgress dramaProgress,
                                        String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(56 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Type 57, no extra properties.
     */
    public static void trackEventType57(DramaProgress dramaProgress,
                                        String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(57 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Type 58, no extra properties.
     */
    public static void trackEventType58(DramaProgress dramaProgress,
                                        String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(58 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Type 59, no extra properties.
     */
    public static void trackEventType59(DramaProgress dramaProgress,
                                        String name,int position,String label
    ) {
        try {
            JSONObject jsonObject = buildEventObject(59 ,StringDecoder.decode(new byte[]{}, new byte[]{}) ,name,position,label, dramaProgress);
            sendToAnalytics(jsonObject);
        } catch (JSONException e) {
        }
    }




    /**
     * Collects the properties every event shares: drama identity and episode counts, then user
     * wallet and level from the DramaDataCenter cache, then unlocked/finished counts, the poster
     * and the dialog index. Each property is added only when its source is present.
     */
    private static JSONObject buildBaseParams(DramaProgress dramaProgress) throws JSONException {
        JSONObject params = new JSONObject();

        // A null progress yields an empty object, so the event carries only the fields
        // buildEventObject adds, and DramaDataCenter is never queried.
        if (dramaProgress == null) {
            return params;
        }

        // 基本进度参数
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaProgress.getDramaId()));
        // The drama id just above is stored as a string, while lastViewNo here and the episode
        // count below keep their numeric types.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaProgress.dramaTitle);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaProgress.lastViewNo);

        // currentEpisode is optional; when it is null no key is written rather than a JSON null.
        if (dramaProgress.currentEpisode != null) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaProgress.currentEpisode);
        }

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaProgress.getEpisodeCount());

        // 播放类型相关参数
        if (dramaProgress.dramaSourceType == 1) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Source types 1 and 2 each write a decoded value under a decoded key; any other value,
        // such as 0 or 3, leaves this property out entirely.
        if (dramaProgress.dramaSourceType == 2) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 用户相关信息
        DramaUserInfo dramaUserInfo = DramaDataCenter.Companion.getInstance().getCachedDrama();
        // With no cached user info, the wallet, level and user-group fields are skipped, and so
        // are the unlocked/finished counts and the poster, even though those come from
        // dramaProgress.
        if (dramaUserInfo != null) {
            int coin = dramaUserInfo.currMovieTicket;
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coin);

            // The balance is written only when balanceInfo exists, and it goes through
            // NumberUtils.formatDecimal rather than as the raw double.
            if (dramaUserInfo.balanceInfo != null) {
                double cBalanceAmount = dramaUserInfo.balanceInfo.balance;
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtils.formatDecimal(cBalanceAmount));
            }

            { // level and experience are plain numbers on DramaUserInfo
                // userLevel and userExp are written unconditionally once user info is cached.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserInfo.userLevel);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserInfo.userExp);
            }

            // newUser and userGroupPlus are copied as they are from the cached user info.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserInfo.newUser);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaUserInfo.userGroupPlus);

            // 进度相关参数
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaProgress.countUnlocked());
            // The unlocked and finished counts are computed from the progress object, but only
            // inside the cached-user branch.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaProgress.countFinished());

            String poster = dramaProgress.getDramaPosterUrl();
            // TextUtils.isEmpty is true for both null and "", so an absent or blank poster URL
            // adds no key.
            if (!TextUtils.isEmpty(poster)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), poster);
            }
        }
        // This step runs whether or not user info is cached, but only after the null check on
        // dramaProgress at the top.
        int dialogIndex = DramaDataCenter.Companion.getInstance().getDialogIndex(dramaProgress);
        // Only positive indexes are sent: an index of 3 is written, while 0 or a negative value
        // leaves the key out.
        if (dialogIndex>0){
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogIndex);
        }
        return params;
    }

    /**
     * tips receives the caller's position and tipsName the caller's label, which may be null.
     */
    private static JSONObject buildEventObject(int eventType, String eventID,
                                               String eventName, int tips,
                                               String tipsName,
                                               DramaProgress dramaProgress) throws JSONException {
        JSONObject jsonObject = buildBaseParams(dramaProgress);

        // These fields are put after the base params, so if a decoded key here matched a base key,
        // JSONObject.put would replace the base value with the event value.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventID);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tips);
        // Methods without a label pass null here, so for them this key is removed rather than set.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tipsName);

        return jsonObject;
    }

    /**
     * Sends each finished object as one event and, only in debug mode, logs a pretty-printed copy
     * of the same JSON.
     */
    private static void sendToAnalytics(JSONObject jsonObject) {
        // The event name comes from StringDecoder and does not change; all event types go out
        // under the same name and are told apart by the type code property.
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                jsonObject
        );

        // The log is built only when AppUtils2.isDebugMode() is true, so formatting the JSON costs
        // nothing in other builds.
        if (AppUtils2.isDebugMode()) {
            LogUtils.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString())
            );
        }
    }
}
