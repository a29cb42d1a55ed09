/*
 * Merges one JSON object into another without overwriting: only keys the target lacks are copied,
 * and Date values are turned into formatted text on the way.
 */
package com.syvetor.drama.util;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonUtils2 {
    public static void copyMissingKeys(JSONObject source, JSONObject target) {
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!target.has(key)) {
                    Object value = source.get(key);
                    // Date values become text through TimeUtils.formatDate in Locale.CHINA, except
                    // under one decoded key, whose Date is stored unchanged.
                    if (value instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        value = TimeUtils.formatDate((Date) value, Locale.CHINA);
                    }
                    target.put(key, value);
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, and keys copied before it stay in the target.
            SALog.printStackTrace(e);
        }
    }
}
