package com.telmeno.core.adcore.core;

import android.app.Application;

import com.syvetor.basis.componentprovider.ad.AdComponent;

/**
 * Starts the ad core: registers the ad service that the app's AdComponent serves and the ad networks.
 * The program calls {@link #init(Application, boolean)} at start; the first use of the ad service
 * also starts it.
 */
public final class SdkCore {
    private static boolean started;

    private SdkCore() {
    }

    public static synchronized void init(Application app, boolean debug) {
        AdContextProvider.init(app, debug);
        start();
    }

    public static synchronized void ensureInit() {
        start();
    }

    private static void start() {
        if (started) {
            return;
        }
        started = true;
        AdComponent.getInstance().setAdProvider(new AdSessionProvider());
        AdNetworks.registerAll();
    }

    public static Application getApplication() {
        return AdContextProvider.getApplication();
    }
}
