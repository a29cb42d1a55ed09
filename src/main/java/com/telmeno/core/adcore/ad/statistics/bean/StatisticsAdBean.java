package com.telmeno.core.adcore.ad.statistics.bean;

/** What the statistics events tell about one ad: position, network slot, price and advertiser. */
public class StatisticsAdBean {
    private String adPosId;
    private String placementId;
    private int adPositionType;
    private String sourceId;
    private double trueEcpm;
    private String placementRequestId;
    private String csjRequestId;
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adDesc;
    private String adTitle;
    private boolean isShowWithView;
    private boolean isSameResource;
    private boolean isCilckSame;
    private String adReflectionAbnormalClassName;
    private String loadError;
    private String showError;

    public String getAdPosId() { return adPosId; }
    public void setAdPosId(String v) { adPosId = v; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String v) { placementId = v; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int v) { adPositionType = v; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String v) { sourceId = v; }
    public double getTrueEcpm() { return trueEcpm; }
    public void setTrueEcpm(double v) { trueEcpm = v; }
    public String getPlacementRequestId() { return placementRequestId; }
    public void setPlacementRequestId(String v) { placementRequestId = v; }
    public String getCsjRequestId() { return csjRequestId; }
    public void setCsjRequestId(String v) { csjRequestId = v; }
    public String getAdAppName() { return adAppName; }
    public void setAdAppName(String v) { adAppName = v; }
    public String getAdAppDeveloperName() { return adAppDeveloperName; }
    public void setAdAppDeveloperName(String v) { adAppDeveloperName = v; }
    public String getAdAppPackageName() { return adAppPackageName; }
    public void setAdAppPackageName(String v) { adAppPackageName = v; }
    public String getAdDesc() { return adDesc; }
    public void setAdDesc(String v) { adDesc = v; }
    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String v) { adTitle = v; }
    public boolean isShowWithView() { return isShowWithView; }
    public void setIsShowWithView(boolean v) { isShowWithView = v; }
    public boolean isSameResource() { return isSameResource; }
    public void setIsSameResource(boolean v) { isSameResource = v; }
    public boolean isCilckSame() { return isCilckSame; }
    public void setIsCilckSame(boolean v) { isCilckSame = v; }
    public String getAdReflectionAbnormalClassName() { return adReflectionAbnormalClassName; }
    public void setAdReflectionAbnormalClassName(String v) { adReflectionAbnormalClassName = v; }
    public String getLoadError() { return loadError; }
    public void setLoadError(String v) { loadError = v; }
    public String getShowError() { return showError; }
    public void setShowError(String v) { showError = v; }
}
