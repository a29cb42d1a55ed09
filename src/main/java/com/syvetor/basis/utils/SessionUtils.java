/*
 * Keeps one string under "token" in the "session" preferences file, reopened from AppContext on
 * every call; getToken answers null when none is stored.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session: the account token from the backend.
 */
public final class SessionUtils {
    private static final String FILE = "session";
    private static final String KEY_TOKEN = "token";

    private SessionUtils() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        // apply saves asynchronously, yet a getToken right after already returns the new token.
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        return prefs().getString(KEY_TOKEN, null);
    }

    public static void clear() {
        // Removes every key in the file, the token included.
        prefs().edit().clear().apply();
    }
}
