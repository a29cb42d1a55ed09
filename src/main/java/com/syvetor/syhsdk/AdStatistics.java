/*
 * Forwards ad statistics events to the app's statistics service, but only for event keys in a
 * fixed allow list.
 */
package com.syvetor.syhsdk;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AdStatistics implements IThirdPartyStatistics {

    /** 需要上报的广告统计事件 */
    private static final List<String> EVENTS = Arrays.asList(new String[]{});

    @Override
    public void execUpload(Context context, String eventKey, JSONObject jsonObject) {
        // Any key not in EVENTS returns without an upload, and its JSON is dropped.
        if (EVENTS.contains(eventKey)) {
            ComponentProvider.AdComponent.getInstance().getStatisticsService().upload(eventKey, jsonObject);
        }
    }

}
