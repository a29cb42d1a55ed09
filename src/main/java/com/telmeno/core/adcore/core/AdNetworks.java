package com.telmeno.core.adcore.core;

/** The ad networks the core asks for loaders, in waterfall order of asking. */
final class AdNetworks {
    private AdNetworks() {
    }

    static void registerAll() {
    }
}
