/*
 * Carries the values of one ad event as plain fields, each with a getter and a setter; nothing is
 * validated or derived.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/** One ad event (info, click, detail action) as the statistics tell it. */
public class AdEventInfo {
    /**
     * String fields start as null, so an unset value can be told apart from an empty one.
     */
    private String adSource, sessionId, adType, adUnitId, requestId, traceId, subAdSource, subAdUnitId;
    private String adPos, adPosName, adPosType, sceneId, strategyId, strategyName;
    private String clickArea, actionId, action, resultMessage;
    /**
     * These four times are plain longs that start at 0. The class fixes no unit or clock, and a
     * value never set reads as 0, just like an explicit 0.
     */
    private long clickTime, actionTime, endTime, showTime;
    /**
     * The int codes also start at 0, so 0 cannot mark a code as unset.
     */
    private int resultCode, policyCode, mediationRetryCode;

    /**
     * Setters overwrite without any check; null, empty and negative values are stored as given.
     */
    public String getAdSource() { return adSource; }
    public void setAdSource(String v) { adSource = v; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String v) { sessionId = v; }
    public String getAdType() { return adType; }
    public void setAdType(String v) { adType = v; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String v) { adUnitId = v; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String v) { requestId = v; }
    public String getTraceId() { return traceId; }
    public void setTraceId(String v) { traceId = v; }
    public String getSubAdSource() { return subAdSource; }
    public void setSubAdSource(String v) { subAdSource = v; }
    public String getSubAdUnitId() { return subAdUnitId; }
    public void setSubAdUnitId(String v) { subAdUnitId = v; }
    public String getAdPos() { return adPos; }
    public void setAdPos(String v) { adPos = v; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String v) { adPosName = v; }
    public String getAdPosType() { return adPosType; }
    public void setAdPosType(String v) { adPosType = v; }
    public String getSceneId() { return sceneId; }
    public void setSceneId(String v) { sceneId = v; }
    public String getStrategyId() { return strategyId; }
    public void setStrategyId(String v) { strategyId = v; }
    public String getStrategyName() { return strategyName; }
    public void setStrategyName(String v) { strategyName = v; }
    public String getClickArea() { return clickArea; }
    public void setClickArea(String v) { clickArea = v; }
    public long getClickTime() { return clickTime; }
    public void setClickTime(long v) { clickTime = v; }
    /**
     * actionId, action and actionTime are separate fields set one by one, and nothing keeps them
     * consistent with one another.
     */
    public String getActionId() { return actionId; }
    public void setActionId(String v) { actionId = v; }
    public String getAction() { return action; }
    public void setAction(String v) { action = v; }
    public long getActionTime() { return actionTime; }
    public void setActionTime(long v) { actionTime = v; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long v) { endTime = v; }
    public long getShowTime() { return showTime; }
    public void setShowTime(long v) { showTime = v; }
    /**
     * resultCode and resultMessage are independent; setting one leaves the other as it was.
     */
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { resultCode = v; }
    public String getResultMessage() { return resultMessage; }
    public void setResultMessage(String v) { resultMessage = v; }
    public int getPolicyCode() { return policyCode; }
    public void setPolicyCode(int v) { policyCode = v; }
    /**
     * Like policyCode, mediationRetryCode reads back exactly as last set, and 0 before any set.
     */
    public int getMediationRetryCode() { return mediationRetryCode; }
    public void setMediationRetryCode(int v) { mediationRetryCode = v; }
}
