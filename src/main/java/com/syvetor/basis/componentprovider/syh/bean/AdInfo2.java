package com.syvetor.basis.componentprovider.syh.bean;

/** What is known of a delivered ad: network, placement detail and price (eCPM, in cents per mille). */
public class AdInfo2 {
    private String sourceId;
    private String detail;
    private String detailValue;
    private double ecpm;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetailValue() {
        return detailValue;
    }

    public void setDetailValue(String detailValue) {
        this.detailValue = detailValue;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    // The VIP gift flow names the same facts id (source), code (placement), type (position type) and value (eCPM).
    private String name;

    public String getId() {
        return sourceId;
    }

    public void setId(String id) {
        this.sourceId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return detail;
    }

    public void setCode(String code) {
        this.detail = code;
    }

    public String getType() {
        return detailValue;
    }

    public double getValue() {
        return ecpm;
    }

    public void setValue(double value) {
        this.ecpm = value;
    }
}
