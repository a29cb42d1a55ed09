// Stand-in for the Shuzilm (CDID) device-id SDK (not served): derives a stable id from the app key and this device's Android id.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {
    private static String appKey;
    private static final Map<String, String> config = new HashMap<>();

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static void getQueryID(Context context, String queryKey, String extra, int mode, Listener listener) {
        String id = "";
        if (appKey != null && !appKey.isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            id = UUID.nameUUIDFromBytes((appKey + "|" + queryKey + "|" + androidId).getBytes()).toString().replace("-", "");
        }
        if (listener != null) {
            listener.handle(id);
        }
    }
}
