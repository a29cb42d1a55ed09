package com.telmeno.core.adcore.ad.loader;

/** A layer of an ad position's waterfall whose loaders race under one time limit. */
public class AdLoaderStratifyGroup {
    private final long startTime = System.currentTimeMillis();
    private final long timeoutMillis;

    public AdLoaderStratifyGroup(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /** Whether the layer's time limit has passed. */
    public boolean hasTimedOut() {
        return System.currentTimeMillis() - startTime > timeoutMillis;
    }
}
