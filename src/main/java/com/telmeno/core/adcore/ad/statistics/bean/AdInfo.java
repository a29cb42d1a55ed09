package com.telmeno.core.adcore.ad.statistics.bean;

/** What the ad service tells about a delivered ad for the result event. */
public class AdInfo {
    private String tag;
    private Object extraValue;

    public String getTag() { return tag; }
    public void setTag(String v) { tag = v; }
    public Object getExtraValue() { return extraValue; }
    public void setExtraValue(Object v) { extraValue = v; }
}
