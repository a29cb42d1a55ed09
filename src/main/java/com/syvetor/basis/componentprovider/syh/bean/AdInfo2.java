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
}
