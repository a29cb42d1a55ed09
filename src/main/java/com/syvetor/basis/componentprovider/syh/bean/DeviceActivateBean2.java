package com.syvetor.basis.componentprovider.syh.bean;

/** The SYH SDK's device activation result: logic-flow version, partner and user level. */
public class DeviceActivateBean2 {
    private int logicFlowVersion;
    private String partner;
    private String userLevel;

    public int getLogicFlowVersion() {
        return logicFlowVersion;
    }

    public String getPartner() {
        return partner;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
