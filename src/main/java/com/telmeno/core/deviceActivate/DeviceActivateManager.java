package com.telmeno.core.deviceActivate;

/** Keeps the device activation result of this install (none until the device was activated). */
public final class DeviceActivateManager {
    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();
    private volatile DeviceActivateBean activateBean;

    private DeviceActivateManager() {
    }

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    public DeviceActivateBean getActivateBean() {
        return activateBean;
    }
}
