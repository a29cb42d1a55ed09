package com.telmeno.core.adcore.core;

/** The ad SDK's init parameters (obfuscated name kept): what the core was started with. */
public final class i {
    private final boolean debug;

    i(boolean debug) {
        this.debug = debug;
    }

    /** Debug mode of the SDK. */
    public boolean Q() {
        return debug;
    }
}
