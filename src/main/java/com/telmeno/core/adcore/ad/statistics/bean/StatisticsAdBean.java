/*
 * Holds one ad's statistics values as plain fields with getters and setters; nothing here computes
 * a value. AdLoader fills part of it: its constructor sets adPosId, placementId, adPositionType
 * and sourceId; setCurADSourceEcpmPrice writes trueEcpm; loadFailStat and showFailStat write
 * loadError and showError; and show records isShowWithView. Each loader creates its own bean and
 * hands it out through getStatisticsAdBean, so one bean describes one loader. Three flags are kept
 * as Boolean so an unset flag stays null, and three prices start at -1 rather than 0.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/** What the statistics events tell about one ad: position, network slot, price and advertiser. */
public class StatisticsAdBean {
    /**
     * AdLoader's constructor always sets this from the scene ad id, even when the position config
     * item is null.
     */
    private String adPosId;
    /**
     * Set from the config item's ad id only when the item is non-null; otherwise it stays null and
     * adPositionType stays 0.
     */
    private String placementId;
    private int adPositionType;
    /**
     * Set from the source's type only when the loader got a non-null AdSource.
     */
    private String sourceId;
    /**
     * Written only by AdLoader.setCurADSourceEcpmPrice, which also sets the loader's ecpm. With a
     * config eCPM of 10 and a bid reported through reportPrice at 12.5, both become 12.5. With no
     * such call the loader keeps 10 from the config while this field stays 0.
     */
    private double trueEcpm;
    private String placementRequestId;
    private String csjRequestId;
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adDesc;
    private String adTitle;
    /**
     * These three flags are Boolean so that null can mean "never set". The isX getters turn null
     * into false, and the getIsX getters return the raw value.
     */
    private Boolean isShowWithView;
    private Boolean isSameResource;
    private Boolean isCilckSame;
    private String adReflectionAbnormalClassName;
    /**
     * Holds only the most recent load failure, since each loadFailStat call overwrites it. A throw
     * from load() stores the exception's text. The code form joins code and message with a dash,
     * so code 3 with message "timeout" gives "3-timeout".
     */
    private String loadError;
    /**
     * Holds the latest show failure, for example "no native ad or container" when renderNativeView
     * has no native ad or no banner container.
     */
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
    /**
     * Returns false both for an unset flag and for false. AdLoader.show sets it before doShow
     * runs, to true only when params and their banner container are non-null, so the flag is
     * recorded even if the show later fails.
     */
    public boolean isShowWithView() { return Boolean.TRUE.equals(isShowWithView); }
    /**
     * The setter takes a primitive, so once set the flag can never return to null through it; the
     * same holds for the other two flags.
     */
    public void setIsShowWithView(boolean v) { isShowWithView = v; }
    public boolean isSameResource() { return Boolean.TRUE.equals(isSameResource); }
    public void setIsSameResource(boolean v) { isSameResource = v; }
    public boolean isCilckSame() { return Boolean.TRUE.equals(isCilckSame); }
    public void setIsCilckSame(boolean v) { isCilckSame = v; }
    public String getAdReflectionAbnormalClassName() { return adReflectionAbnormalClassName; }
    public void setAdReflectionAbnormalClassName(String v) { adReflectionAbnormalClassName = v; }
    public String getLoadError() { return loadError; }
    public void setLoadError(String v) { loadError = v; }
    public String getShowError() { return showError; }
    public void setShowError(String v) { showError = v; }

    /**
     * The long fields ending in "Take" start at 0, and the class fixes no unit for them.
     */
    private long adClickTake;
    public long getAdClickTake() { return adClickTake; }
    public void setAdClickTake(long v) { adClickTake = v; }
    private long adCloseTake;
    public long getAdCloseTake() { return adCloseTake; }
    public void setAdCloseTake(long v) { adCloseTake = v; }
    /**
     * adEcpm, adEcpmReveal and trueEcpm are separate fields, and nothing here keeps them in step.
     */
    private double adEcpm;
    public double getAdEcpm() { return adEcpm; }
    public void setAdEcpm(double v) { adEcpm = v; }
    private double adEcpmReveal;
    public double getAdEcpmReveal() { return adEcpmReveal; }
    public void setAdEcpmReveal(double v) { adEcpmReveal = v; }
    private String adFromId;
    public String getAdFromId() { return adFromId; }
    public void setAdFromId(String v) { adFromId = v; }
    private long adImpressingTake;
    public long getAdImpressingTake() { return adImpressingTake; }
    public void setAdImpressingTake(long v) { adImpressingTake = v; }
    private long adImpressionTake;
    public long getAdImpressionTake() { return adImpressionTake; }
    public void setAdImpressionTake(long v) { adImpressionTake = v; }
    private int adMode;
    public int getAdMode() { return adMode; }
    public void setAdMode(int v) { adMode = v; }
    private String adModule;
    public String getAdModule() { return adModule; }
    public void setAdModule(String v) { adModule = v; }
    private String adModuleName;
    public String getAdModuleName() { return adModuleName; }
    public void setAdModuleName(String v) { adModuleName = v; }
    /**
     * Starts at -1 instead of 0, so a bean that was never given this price can be told apart from
     * one given a price of 0; cachePlacementEcpm and currentPlacementEcpm work the same way.
     */
    private double adPoolCachePlacementEcpm = -1;
    public double getAdPoolCachePlacementEcpm() { return adPoolCachePlacementEcpm; }
    public void setAdPoolCachePlacementEcpm(double v) { adPoolCachePlacementEcpm = v; }
    private String adPosDbId;
    public String getAdPosDbId() { return adPosDbId; }
    public void setAdPosDbId(String v) { adPosDbId = v; }
    private String adPosName;
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String v) { adPosName = v; }
    private String adPositionTypeName;
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
    private long adRequestTake;
    public long getAdRequestTake() { return adRequestTake; }
    public void setAdRequestTake(long v) { adRequestTake = v; }
    private long adRewardCloseTake;
    public long getAdRewardCloseTake() { return adRewardCloseTake; }
    public void setAdRewardCloseTake(long v) { adRewardCloseTake = v; }
    private long adRewardTake;
    public long getAdRewardTake() { return adRewardTake; }
    public void setAdRewardTake(long v) { adRewardTake = v; }
    private int adSdkVersionCode;
    public int getAdSdkVersionCode() { return adSdkVersionCode; }
    public void setAdSdkVersionCode(int v) { adSdkVersionCode = v; }
    private String adSdkVersionName;
    public String getAdSdkVersionName() { return adSdkVersionName; }
    public void setAdSdkVersionName(String v) { adSdkVersionName = v; }
    private int adStyle;
    public int getAdStyle() { return adStyle; }
    public void setAdStyle(int v) { adStyle = v; }
    private String adStyleName;
    public String getAdStyleName() { return adStyleName; }
    public void setAdStyleName(String v) { adStyleName = v; }
    private int adType;
    public int getAdType() { return adType; }
    public void setAdType(int v) { adType = v; }
    private String aderIds;
    public String getAderIds() { return aderIds; }
    public void setAderIds(String v) { aderIds = v; }
    private String adpoolAdposId;
    public String getAdpoolAdposId() { return adpoolAdposId; }
    public void setAdpoolAdposId(String v) { adpoolAdposId = v; }
    private String advertiser;
    public String getAdvertiser() { return advertiser; }
    public void setAdvertiser(String v) { advertiser = v; }
    private double cachePlacementEcpm = -1;
    public double getCachePlacementEcpm() { return cachePlacementEcpm; }
    public void setCachePlacementEcpm(double v) { cachePlacementEcpm = v; }
    private String cachePlacementId;
    public String getCachePlacementId() { return cachePlacementId; }
    public void setCachePlacementId(String v) { cachePlacementId = v; }
    /**
     * The placement priorities are ints here, while the priority field below is a String; each is
     * stored as given.
     */
    private int cachePlacementPriority;
    public int getCachePlacementPriority() { return cachePlacementPriority; }
    public void setCachePlacementPriority(int v) { cachePlacementPriority = v; }
    private String cachePoolStrWhenAdShow;
    public String getCachePoolStrWhenAdShow() { return cachePoolStrWhenAdShow; }
    public void setCachePoolStrWhenAdShow(String v) { cachePoolStrWhenAdShow = v; }
    private String cacheSourceId;
    public String getCacheSourceId() { return cacheSourceId; }
    public void setCacheSourceId(String v) { cacheSourceId = v; }
    private long cacheTake;
    public long getCacheTake() { return cacheTake; }
    public void setCacheTake(long v) { cacheTake = v; }
    private int configResultCode;
    public int getConfigResultCode() { return configResultCode; }
    public void setConfigResultCode(int v) { configResultCode = v; }
    private String configResultMessage;
    public String getConfigResultMessage() { return configResultMessage; }
    public void setConfigResultMessage(String v) { configResultMessage = v; }
    private String crowdId;
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String v) { crowdId = v; }
    private double currentPlacementEcpm = -1;
    public double getCurrentPlacementEcpm() { return currentPlacementEcpm; }
    public void setCurrentPlacementEcpm(double v) { currentPlacementEcpm = v; }
    private String currentPlacementId;
    public String getCurrentPlacementId() { return currentPlacementId; }
    public void setCurrentPlacementId(String v) { currentPlacementId = v; }
    private int currentPlacementPriority;
    public int getCurrentPlacementPriority() { return currentPlacementPriority; }
    public void setCurrentPlacementPriority(int v) { currentPlacementPriority = v; }
    private String currentSourceId;
    public String getCurrentSourceId() { return currentSourceId; }
    public void setCurrentSourceId(String v) { currentSourceId = v; }
    private double ecpmLimit;
    public double getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(double v) { ecpmLimit = v; }
    /**
     * Stored by reference and null until set; later changes to the passed object show through this
     * getter.
     */
    private org.json.JSONObject eventDataJsonObject;
    public org.json.JSONObject getEventDataJsonObject() { return eventDataJsonObject; }
    public void setEventDataJsonObject(org.json.JSONObject v) { eventDataJsonObject = v; }
    private String fillAdpos;
    public String getFillAdpos() { return fillAdpos; }
    public void setFillAdpos(String v) { fillAdpos = v; }
    private int fillCount;
    public int getFillCount() { return fillCount; }
    public void setFillCount(int v) { fillCount = v; }
    private int fillType;
    public int getFillType() { return fillType; }
    public void setFillType(int v) { fillType = v; }
    private long finishRequestTime;
    public long getFinishRequestTime() { return finishRequestTime; }
    public void setFinishRequestTime(long v) { finishRequestTime = v; }
    private int impressionOrder;
    public int getImpressionOrder() { return impressionOrder; }
    public void setImpressionOrder(int v) { impressionOrder = v; }
    private int impressionType;
    public int getImpressionType() { return impressionType; }
    public void setImpressionType(int v) { impressionType = v; }
    /**
     * Both limit lists are stored by reference and are null until set, not empty lists.
     */
    private java.util.List<String> limitAdId;
    public java.util.List<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(java.util.List<String> v) { limitAdId = v; }
    private java.util.List<String> limitPlatform;
    public java.util.List<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(java.util.List<String> v) { limitPlatform = v; }
    private String limitStg;
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String v) { limitStg = v; }
    private int limitType;
    public int getLimitType() { return limitType; }
    public void setLimitType(int v) { limitType = v; }
    private int loadMode;
    public int getLoadMode() { return loadMode; }
    public void setLoadMode(int v) { loadMode = v; }
    /**
     * The getter is named getMSessionId, after the field's m prefix, and sessionId, reqSessionId
     * and sourceSessionId are separate fields.
     */
    private String mSessionId;
    public String getMSessionId() { return mSessionId; }
    public void setMSessionId(String v) { mSessionId = v; }
    private int mediation;
    public int getMediation() { return mediation; }
    public void setMediation(int v) { mediation = v; }
    private String mediationId;
    public String getMediationId() { return mediationId; }
    public void setMediationId(String v) { mediationId = v; }
    private String positionId;
    public String getPositionId() { return positionId; }
    public void setPositionId(String v) { positionId = v; }
    /**
     * predictEcpm is a String, unlike the double prices, so its text is kept exactly as set.
     */
    private String predictEcpm;
    public String getPredictEcpm() { return predictEcpm; }
    public void setPredictEcpm(String v) { predictEcpm = v; }
    private String predictId;
    public String getPredictId() { return predictId; }
    public void setPredictId(String v) { predictId = v; }
    private int preloadType;
    public int getPreloadType() { return preloadType; }
    public void setPreloadType(int v) { preloadType = v; }
    private String priority;
    public String getPriority() { return priority; }
    public void setPriority(String v) { priority = v; }
    /**
     * A Double that stays null until set, so unlike the -1 prices an unset value here reads as
     * null.
     */
    private Double promotionPrdEcpm;
    public Double getPromotionPrdEcpm() { return promotionPrdEcpm; }
    public void setPromotionPrdEcpm(Double v) { promotionPrdEcpm = v; }
    private String reqSessionId;
    public String getReqSessionId() { return reqSessionId; }
    public void setReqSessionId(String v) { reqSessionId = v; }
    private String sessionId;
    public String getSessionId() { return sessionId; }
    public void setSessionId(String v) { sessionId = v; }
    private int showLimit;
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int v) { showLimit = v; }
    private String sourceSessionId;
    public String getSourceSessionId() { return sourceSessionId; }
    public void setSourceSessionId(String v) { sourceSessionId = v; }
    private long startRequestTime;
    public long getStartRequestTime() { return startRequestTime; }
    public void setStartRequestTime(long v) { startRequestTime = v; }
    private String stgId;
    public String getStgId() { return stgId; }
    public void setStgId(String v) { stgId = v; }
    private String stgName;
    public String getStgName() { return stgName; }
    public void setStgName(String v) { stgName = v; }
    private String stgType;
    public String getStgType() { return stgType; }
    public void setStgType(String v) { stgType = v; }
    private long stratifyBestWaiting;
    public long getStratifyBestWaiting() { return stratifyBestWaiting; }
    public void setStratifyBestWaiting(long v) { stratifyBestWaiting = v; }
    private int targetAdWorkerHashCode;
    public int getTargetAdWorkerHashCode() { return targetAdWorkerHashCode; }
    public void setTargetAdWorkerHashCode(int v) { targetAdWorkerHashCode = v; }
    private int todayImpTimes;
    public int getTodayImpTimes() { return todayImpTimes; }
    public void setTodayImpTimes(int v) { todayImpTimes = v; }
    private int totalImpTimes;
    public int getTotalImpTimes() { return totalImpTimes; }
    public void setTotalImpTimes(int v) { totalImpTimes = v; }
    private int unitRequestNum;
    public int getUnitRequestNum() { return unitRequestNum; }
    public void setUnitRequestNum(int v) { unitRequestNum = v; }
    private int unitRequestType;
    public int getUnitRequestType() { return unitRequestType; }
    public void setUnitRequestType(int v) { unitRequestType = v; }
    private int weight;
    public int getWeight() { return weight; }
    public void setWeight(int v) { weight = v; }
    /**
     * The accessors keep the lower-case v: getvAdPosId, setvAdPosId, getvAdPosName and
     * setvAdPosName.
     */
    private String vAdPosId;
    public String getvAdPosId() { return vAdPosId; }
    public void setvAdPosId(String v) { vAdPosId = v; }
    private String vAdPosName;
    public String getvAdPosName() { return vAdPosName; }
    public void setvAdPosName(String v) { vAdPosName = v; }
    /**
     * These primitive booleans start false, so "unset" and "false" cannot be told apart, unlike
     * the three Boolean flags above.
     */
    private boolean install;
    public boolean isInstall() { return install; }
    public void setInstall(boolean v) { install = v; }
    private boolean openShare;
    public boolean isOpenShare() { return openShare; }
    public void setOpenShare(boolean v) { openShare = v; }
    private boolean predict;
    public boolean isPredict() { return predict; }
    public void setPredict(boolean v) { predict = v; }
    private boolean singleAdOpenShare;
    public boolean isSingleAdOpenShare() { return singleAdOpenShare; }
    public void setSingleAdOpenShare(boolean v) { singleAdOpenShare = v; }
    private boolean useLocalStg;
    public boolean isUseLocalStg() { return useLocalStg; }
    public void setUseLocalStg(boolean v) { useLocalStg = v; }
    /**
     * Raw Boolean getters that return null for a flag never set, whereas isShowWithView,
     * isCilckSame and isSameResource report it as false.
     */
    public Boolean getIsShowWithView() { return isShowWithView; }
    public Boolean getIsCilckSame() { return isCilckSame; }
    public Boolean getIsSameResource() { return isSameResource; }
    private long s2SRequestMaterialTake;
    public long getS2SRequestMaterialTake() { return s2SRequestMaterialTake; }
    public void setS2SRequestMaterialTake(long v) { s2SRequestMaterialTake = v; }
    private long s2SRequestPriceTake;
    public long getS2SRequestPriceTake() { return s2SRequestPriceTake; }
    public void setS2SRequestPriceTake(long v) { s2SRequestPriceTake = v; }
    private String bidRange;
    public String getBidRange() { return bidRange; }
    public void setBidRange(String v) { bidRange = v; }
    /**
     * bidPrice, bidLevel and wtfLevel start at 0, and bidRange and wtfRange start as null.
     */
    private double bidPrice;
    public double getBidPrice() { return bidPrice; }
    public void setBidPrice(double v) { bidPrice = v; }
    private int bidLevel;
    public int getBidLevel() { return bidLevel; }
    public void setBidLevel(int v) { bidLevel = v; }
    private String wtfRange;
    public String getWtfRange() { return wtfRange; }
    public void setWtfRange(String v) { wtfRange = v; }
    private int wtfLevel;
    public int getWtfLevel() { return wtfLevel; }
    public void setWtfLevel(int v) { wtfLevel = v; }
    private String bidSourceId;
    public String getBidSourceId() { return bidSourceId; }
    public void setBidSourceId(String v) { bidSourceId = v; }
    private String autoStrategyVersion;
    public String getAutoStrategyVersion() { return autoStrategyVersion; }
    public void setAutoStrategyVersion(String v) { autoStrategyVersion = v; }
    private String autoStrategyType;
    public String getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(String v) { autoStrategyType = v; }
    /**
     * Like the other primitive flags, it starts false and is changed only by its setter.
     */
    private boolean sourceRequestUpload;
    public boolean isSourceRequestUpload() { return sourceRequestUpload; }
    public void setSourceRequestUpload(boolean v) { sourceRequestUpload = v; }
}
