package com.syvetor.basis.componentprovider.syh;

/** Holds the user's ad config the backend last sent (null until it did). */
public final class ConfigProvider {
    private static volatile ConfigInfo configInfo;

    private ConfigProvider() {
    }

    public static ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public static void setConfigInfo(ConfigInfo info) {
        configInfo = info;
    }
}
