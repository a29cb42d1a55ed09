package com.telmeno.core.adcore.core;

/** Access to the SDK's app settings (the same settings AdContextProvider keeps). */
public final class AdCoreHolder {
    private AdCoreHolder() {
    }

    public static AdContext getAdContext() {
        return AdContextProvider.getConfig();
    }
}
