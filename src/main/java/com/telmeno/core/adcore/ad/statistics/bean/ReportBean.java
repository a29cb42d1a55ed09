package com.telmeno.core.adcore.ad.statistics.bean;

/** A free-form statistics record: its event name and values are its fields. */
public class ReportBean {
    private String eventName;
    private String adPosId;
    private String message;

    public String getEventName() { return eventName; }
    public void setEventName(String v) { eventName = v; }
    public String getAdPosId() { return adPosId; }
    public void setAdPosId(String v) { adPosId = v; }
    public String getMessage() { return message; }
    public void setMessage(String v) { message = v; }
}
