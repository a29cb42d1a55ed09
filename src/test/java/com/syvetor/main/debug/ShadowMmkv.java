package com.syvetor.main.debug;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.HashMap;
import java.util.Map;

/** MMKV's native library does not load on a JVM: under this shadow each store is an empty map in memory. */
@Implements(MMKV.class)
public class ShadowMmkv {
    private final Map<String, String> values = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getPath();
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        return Shadow.newInstanceOf(MMKV.class);
    }

    @Implementation
    protected String getString(String key, String defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }
}
