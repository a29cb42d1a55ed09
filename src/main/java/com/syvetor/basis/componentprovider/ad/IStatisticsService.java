package com.syvetor.basis.componentprovider.ad;

import org.json.JSONObject;

/** The app's statistics service the ad SDK's events are forwarded to. */
public interface IStatisticsService {
    void upload(String eventKey, JSONObject properties);
}
