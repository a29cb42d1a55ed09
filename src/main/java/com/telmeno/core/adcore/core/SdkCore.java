package com.telmeno.core.adcore.core;

import android.app.Application;

import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.syhsdk.AdStatistics;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import unnamed.CdidManager;
import unnamed.ImageLoaderHelper;
import unnamed.StatCacheManager;
import unnamed.StatFilterFactory;

/**
 * Starts the ad core: registers the ad service that the app's AdComponent serves and the ad networks.
 * The program calls {@link #init(Application, boolean)} at start; the first use of the ad service
 * also starts it.
 */
public final class SdkCore {
    private static boolean started;
    private static final SceneAdServiceImpl SCENE_AD_SERVICE = new SceneAdServiceImpl();
    static final AdSdkConfigService CONFIG_SERVICE = new AdSdkConfigService();

    /** The app's consent-time init ran: the core leaves its pre-init state. */
    static void onInitDone() {
        SCENE_AD_SERVICE.setInitDone();
    }

    private SdkCore() {
    }

    /** Starts the core with the app's SDK parameters (AdSdkManager.initAdSdk); null for the defaults. */
    public static synchronized void init(Application app, boolean debug, i params) {
        AdContextProvider.init(app, debug);
        if (params != null) {
            j.setParams(params);
        }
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
        if (j.b() == null) {
            j.setParams(i.N().a());
        }
        if (ServiceLocator.getService(IModuleSceneAdService.class) == null) {
            ServiceLocator.register(IModuleSceneAdService.class, SCENE_AD_SERVICE);
        }
        if (ServiceLocator.getService(ISdkConfigService.class) == null) {
            ServiceLocator.register(ISdkConfigService.class, CONFIG_SERVICE);
        }
        if (ServiceLocator.getService(IUserService.class) == null) {
            // no WeChat user is known to the ad core until the account module registers its service
            ServiceLocator.register(IUserService.class, () -> null);
        }
        ThirdPartyStatistics.getInstance().register(AdStatistics.class);
        // the statistics cache drops events only through its upload filter, which must be set before the first event
        StatCacheManager.getInstance(AdContextProvider.getApplication()).setFilter(new StatFilterFactory().createFilter());
        // the ad templates show icons and ad tags through Universal-Image-Loader
        ImageLoaderHelper.initImageLoader(AdContextProvider.getApplication());
        AdComponent.getInstance().setAdProvider(new AdSessionProvider());
        AdNetworks.registerAll();
        CdidManager.getInstance().init(AdContextProvider.getApplication(), AdContextProvider.getConfig());
    }

    public static Application getApplication() {
        return AdContextProvider.getApplication();
    }
}
