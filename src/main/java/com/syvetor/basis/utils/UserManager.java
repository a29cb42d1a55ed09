package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * State of the user on this device: privacy consent, session, and the user switches kept on the
 * device. Signed in means the backend gave this device a session token (SessionUtils).
 */
public final class UserManager {
    private static final String FILE = "user_manager";
    private static final String KEY_PRIVACY = "privacy_agreed";
    private static final String KEY_NEWS = "news_enabled";
    private static final String KEY_HANDLED = "gift_handled";
    private static final String KEY_RECORDED = "gift_recorded_value";
    private static final String KEY_RESTRICTED_MODE = "restricted_mode";
    private static final String KEY_RELAUNCH_ENABLED = "relaunch_enabled";
    private static final String KEY_RELAUNCH_INTERVAL = "relaunch_interval";
    private static final String KEY_IMEI_REQUIRED = "imei_required";
    private static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    private static final UserManager instance = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the user switches of the user config answer (the account info the start fetches), under the
     * names the switches are read by; a switch the answer leaves out is off. The answer's field names are
     * hidden, as the account's own are.
     */
    public void saveUserConfig(JSONObject answer) {
        prefs().edit()
                .putBoolean(KEY_RESTRICTED_MODE, answer.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .putBoolean(KEY_RELAUNCH_ENABLED, answer.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .putInt(KEY_RELAUNCH_INTERVAL, answer.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                .putBoolean(KEY_IMEI_REQUIRED, answer.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .putBoolean(KEY_NOTIFICATION_ENABLED, answer.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .apply();
    }

    public boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_PRIVACY, false);
    }

    public void agreePrivacy() {
        prefs().edit().putBoolean(KEY_PRIVACY, true).apply();
    }

    /**
     * Ready for data collection: the user accepted the privacy terms.
     */
    public boolean isReady() {
        return isPrivacyAgreed();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(SessionUtils.getToken());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public int getUserId() {
        return prefs().getInt("user_id", 0);
    }

    public String getProfile() {
        return prefs().getString("profile", "");
    }

    public String getUserData() {
        return prefs().getString("user_data", "");
    }

    public String getNickname() {
        return prefs().getString("nickname", "");
    }

    public double getPrice() {
        return prefs().getFloat("price", 0f);
    }

    public int getDebugVersionCode() {
        return prefs().getInt("debug_version_code", 0);
    }

    /**
     * Seconds in the background after which coming back goes through the splash; negative means
     * "use the default".
     */
    public int getRelaunchIntervalSeconds() {
        return prefs().getInt(KEY_RELAUNCH_INTERVAL, -1);
    }

    public boolean isRelaunchEnabled() {
        return prefs().getBoolean(KEY_RELAUNCH_ENABLED, false);
    }

    public boolean isLaunchBlocked() {
        return prefs().getBoolean("launch_blocked", false);
    }

    public boolean isRestrictedMode() {
        return prefs().getBoolean(KEY_RESTRICTED_MODE, false);
    }

    public boolean isNotificationEnabled() {
        return prefs().getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    public boolean isImeiRequired() {
        return prefs().getBoolean(KEY_IMEI_REQUIRED, false);
    }

    public boolean shouldReleaseAds() {
        return prefs().getBoolean("release_ads", false);
    }

    public boolean isNewsEnabled() {
        return prefs().getBoolean(KEY_NEWS, true);
    }

    public void setNewsEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_NEWS, enabled).apply();
    }

    public boolean isEnabled() {
        return prefs().getBoolean("gift_enabled", true);
    }

    public boolean isForced() {
        return prefs().getBoolean("gift_forced", false);
    }

    public boolean isHandled() {
        return prefs().getBoolean(KEY_HANDLED, false);
    }

    public void setHandled(boolean handled) {
        prefs().edit().putBoolean(KEY_HANDLED, handled).apply();
    }

    public void setRecordedValue(String value) {
        prefs().edit().putString(KEY_RECORDED, value).apply();
    }
}
