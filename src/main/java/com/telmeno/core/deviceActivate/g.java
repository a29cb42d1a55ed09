package com.telmeno.core.deviceActivate;

/** The device activation state as the ad SDK asks it (obfuscated name kept). */
public final class g {
    private static final g INSTANCE = new g();

    private g() {
    }

    public static g a() {
        return INSTANCE;
    }

    /** Whether the device activation answered (the install is activated). */
    public boolean c() {
        return DeviceActivateManager.getInstance().getActivateBean() != null;
    }
}
