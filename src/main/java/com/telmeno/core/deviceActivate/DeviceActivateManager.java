package com.telmeno.core.deviceActivate;

import com.syvetor.basis.net.HttpRequests;
import com.syvetor.basis.net.NetworkUtils2;
import com.telmeno.core.adcore.core.AdContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the device activation result of this install (none until the device was activated). */
public final class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private volatile DeviceActivateBean activateBean;

    private DeviceActivateManager() {
    }

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public DeviceActivateBean getActivateBean() {
        return activateBean;
    }

    /** Reports a tracker's value of this install (ARPU, eCPM, ad show count) to the backend's device activation. */
    public void report(int trackerId, String value) {
        JSONObject body = new JSONObject();
        try {
            body.put("trackerId", trackerId);
            body.put("value", value);
        } catch (JSONException ignored) {
        }
        HttpRequests.post(NetworkUtils2.buildUrl("behavior", "device-activate", null),
                NetworkUtils2.wrapParams(body, AdContextProvider.getContext()), null, null);
    }
}
