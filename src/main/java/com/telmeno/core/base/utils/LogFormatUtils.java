package com.telmeno.core.base.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/** Readable form of a logged message: JSON text is indented, other text is kept. */
public class LogFormatUtils {
    public static String format(String message) {
        if (message == null) {
            return "";
        }
        String text = message.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(2);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(2);
            }
        } catch (Exception ignored) {
        }
        return message;
    }
}
