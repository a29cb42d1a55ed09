package com.syvetor.basis.componentprovider.syh.bean;

import org.json.JSONObject;

/** What the app's configuration gives the ad SDK at its start. */
public class AdSdkConfigBean {
    /** How much of the SDK's statistics is uploaded. */
    public long uploadLevel;
    public JSONObject riskControlConfig;
    public JSONObject channelStatConfig;
    /** The SDK's log outputs; null for the default ones. */
    public LogConfigBean logConfig;
}
