/*
 * Funnels the SDK's statistics events into the StatCacheManager cache through one process-wide
 * instance bound to the application context. Free-form events go through report(eventName,
 * params), which stamps the shared item id once one is set; ad failures go through send, which
 * packs their fields into an "ad_error" event. setItemId affects only events reported after it.
 */
package com.telmeno.core.statistics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatCacheManager;

/** The SDK's own statistics: every event goes through StatCacheManager into the upload cache. */
public class StatisticsReporter {
    private static volatile StatisticsReporter instance;
    private static volatile String itemId;
    private final Context context;

    private StatisticsReporter(Context context) {
        // Keeping the application context stops the singleton from holding on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter(context);
                }
            }
        }
        return instance;
    }

    public static StatisticsReporter report(Context context) {
        return getInstance(context);
    }

    public static void setItemId(String id) {
        itemId = id;
    }

    public void report(String eventName, JSONObject params) {
        // Null params become an empty object; otherwise the caller's own object is changed by the
        // item_id put.
        JSONObject content = params == null ? new JSONObject() : params;
        if (itemId != null) {
            try {
                content.put("item_id", itemId);
            } catch (JSONException ignored) {
            }
        }
        StatCacheManager.getInstance(context).record(eventName, content);
    }

    public void report(int type, String positionId, String adUnitId, String pageName, String message) {
        // positionId comes second here but fourth in send, so this overload reorders the
        // arguments.
        send(type, adUnitId, pageName, positionId, message);
    }

    public void send(int type, String adUnitId, String pageName, String positionId, String message) {
        JSONObject content = new JSONObject();
        try {
            content.put("error_type", type);
            content.put("ad_unit_id", adUnitId);
            content.put("page_name", pageName);
            content.put("position_id", positionId);
            content.put("message", message);
        } catch (JSONException ignored) {
        }
        report("ad_error", content);
    }
}
