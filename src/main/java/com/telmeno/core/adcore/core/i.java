package com.telmeno.core.adcore.core;

/** The ad SDK's init parameters (obfuscated name kept): what the core was started with. */
public final class i {
    private final boolean debug;

    i(boolean debug) {
        this.debug = debug;
    }

    /** Whether installs of clicked download ads are checked and reported (on: the SDK config that could turn it off is not in the build). */
    public boolean bg() {
        return true;
    }

    /** Debug mode of the SDK. */
    public boolean Q() {
        return debug;
    }

    /** The Activity a launch command opens: the main activity the app handed to the ad service at start. */
    public Class<? extends android.app.Activity> aZ() {
        return AdContextProvider.getConfig().getJumpActivityClass();
    }
}
