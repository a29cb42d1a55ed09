package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/** The app's hook that receives the ad SDK's statistics events. */
public interface IThirdPartyStatistics {
    void execUpload(Context context, String eventKey, JSONObject jsonObject);
}
