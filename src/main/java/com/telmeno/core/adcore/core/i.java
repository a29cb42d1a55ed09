package com.telmeno.core.adcore.core;

import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.DeviceActivateBean;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.PrejudgeNatureChecker;

/**
 * The ad SDK's init parameters (obfuscated name kept): what the app started the core with
 * ({@code AdSdkManager.initAdSdk} builds them through {@link #N()}). Each value is kept under its setter.
 */
public final class i {
    private final Map<String, Object> values;

    private i(Map<String, Object> values) {
        this.values = values;
    }

    /** The builder of the parameters. */
    public static Builder N() {
        return new Builder();
    }

    private Object get(String key) {
        return values.get(key);
    }

    private boolean flag(String key, boolean orElse) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : orElse;
    }

    private String text(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    /** Whether installs of clicked download ads are checked and reported (the app's install-check switch, b(boolean)). */
    public boolean bg() {
        return flag("b:boolean", true);
    }

    /** Debug mode of the SDK (as the core was started). */
    public boolean Q() {
        return AdContextProvider.isDebug();
    }

    /** Whether the SDK also writes its logs to the log file (j(boolean)). */
    public boolean aM() {
        return flag("j:boolean", false);
    }

    /** The install's channel (p). */
    public String getChannel() {
        return text("p");
    }

    /** The app-store channel the install came from (Y); empty when none. */
    public String getPlatformId() {
        return text("Y");
    }

    /** The SDK's app id, which requests name the app by. */
    public String getAppIdentifier() {
        return AdContextProvider.getAppId();
    }

    /** The device-id (CDID) SDK's app key, read from the manifest (S). */
    public String getCdidAppKey() {
        return text("S");
    }

    /** Builds {@link i}; each setter is named and typed as the app calls it. */
    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder a(long uploadLevel) { return put("a:long", uploadLevel); }
        public Builder a(int netMode) { return put("a:int", netMode); }
        public Builder a(String value) { return put("a", value); }
        public Builder a(j.a refresh) { return put("a:refresh", refresh); }
        public Builder a(c requestParams) { return put("a:params", requestParams); }
        public Builder a(b value) { return put("a:b", value); }
        public Builder a(Class<?> statisticsClass) { return put("a:class", statisticsClass); }
        public Builder a(PrejudgeNatureChecker checker) { return put("a:nature", checker); }
        public Builder a(DeviceActivateBean attribution) { return put("a:attribution", attribution); }
        public Builder a(LogConfigE[] logs) { return put("a:logs", logs); }
        public Builder b(String value) { return put("b", value); }
        public Builder b(int value) { return put("b:int", value); }
        public Builder b(boolean value) { return put("b:boolean", value); }
        public Builder c(String value) { return put("c", value); }
        public Builder c(long value) { return put("c:long", value); }
        public Builder c(JSONObject value) { return put("c:json", value); }
        public Builder c(boolean tablet) { return put("c:boolean", tablet); }
        public Builder d(String value) { return put("d", value); }
        public Builder f(String value) { return put("f", value); }
        public Builder f(int foldScreen) { return put("f:int", foldScreen); }
        public Builder g(String value) { return put("g", value); }
        public Builder g(int value) { return put("g:int", value); }
        public Builder h(String value) { return put("h", value); }
        public Builder j(boolean value) { return put("j:boolean", value); }
        public Builder j(int value) { return put("j:int", value); }
        public Builder k(int value) { return put("k:int", value); }
        public Builder k(String versionName) { return put("k", versionName); }
        public Builder l(String value) { return put("l", value); }
        public Builder m(String value) { return put("m", value); }
        public Builder m(boolean lowDevice) { return put("m:boolean", lowDevice); }
        public Builder p(String channel) { return put("p", channel); }
        public Builder r(String value) { return put("r", value); }
        public Builder r(JSONObject value) { return put("r:json", value); }
        public Builder s(String appName) { return put("s", appName); }
        public Builder t(String value) { return put("t", value); }
        public Builder u(String value) { return put("u", value); }
        public Builder v(String value) { return put("v", value); }
        public Builder z(String value) { return put("z", value); }
        public Builder A(int value) { return put("A", value); }
        public Builder B(int value) { return put("B", value); }
        public Builder C(String value) { return put("C", value); }
        public Builder G(String value) { return put("G", value); }
        public Builder H(int value) { return put("H", value); }
        public Builder K(String value) { return put("K", value); }
        public Builder L(String value) { return put("L", value); }
        public Builder M(String value) { return put("M", value); }
        public Builder O(String value) { return put("O", value); }
        public Builder P(String value) { return put("P", value); }
        public Builder Q(String value) { return put("Q", value); }
        public Builder S(String value) { return put("S", value); }
        public Builder T(String value) { return put("T", value); }
        public Builder Y(String value) { return put("Y", value); }
        public Builder Z(boolean value) { return put("Z", value); }
        public Builder ah(String value) { return put("ah", value); }
        public Builder ai(String value) { return put("ai", value); }
        public Builder aj(String value) { return put("aj", value); }
        public Builder ak(String value) { return put("ak", value); }

        public i a() {
            return new i(new HashMap<>(values));
        }
    }

    /** The Activity a launch command opens: the main activity the app handed to the ad service at start. */
    public Class<? extends android.app.Activity> aZ() {
        return AdContextProvider.getConfig().getJumpActivityClass();
    }
}
