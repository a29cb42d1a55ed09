package com.telmeno.core.adcore.core;

import android.content.Context;

import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.statistics.StatisticsReporter;

import org.json.JSONObject;

/** The ad SDK's context and its event channel (events go to the SDK's statistics). */
public class AdContextProvider {
    public static Context getContext() {
        return AppContext.getApplication();
    }

    public static void sendEvent(String eventName, JSONObject params) {
        StatisticsReporter.getInstance(getContext()).report(eventName, params);
    }
}
