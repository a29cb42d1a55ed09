package com.syvetor.basis.componentprovider.syh;

/** The user's ad config from the backend: videos watched and the recent eCPM history. */
public class ConfigInfo {
    public long videoTimes;
    public String ecpmHistory;

    @Override
    public String toString() {
        return "ConfigInfo{videoTimes=" + videoTimes + ", ecpmHistory=" + ecpmHistory + "}";
    }
}
