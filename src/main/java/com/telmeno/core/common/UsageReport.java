package com.telmeno.core.common;

import com.telmeno.core.adcore.core.AdContextProvider;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports how long the target page was used and how often it was opened today. */
public class UsageReport implements Runnable {
    private final long usageMillis;
    private final int dailyCount;

    public UsageReport(long usageMillis, int dailyCount) {
        this.usageMillis = usageMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        JSONObject params = new JSONObject();
        try {
            params.put("usage_seconds", usageMillis / 1000);
            params.put("daily_count", dailyCount);
        } catch (JSONException ignored) {
        }
        AdContextProvider.sendEvent("app_usage", params);
    }
}
