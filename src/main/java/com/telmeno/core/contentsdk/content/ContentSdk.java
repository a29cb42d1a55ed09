/*
 * Static entry point that holds a single ContentLauncher for the app. init must succeed once
 * before getInstance returns a working launcher. It refuses a repeat call and an app that
 * AdContextProvider reports as not ready. Otherwise it runs the requirement checks, initialises
 * every module, sets logging and creates a DefaultContentService. Until then, getInstance returns
 * a no-op launcher instead of null.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Application;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.ContentConfig2;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;

public final class ContentSdk {
    /**
     * Null until init succeeds; getInstance reads it without locking.
     */
    private static ContentLauncher instance;
    /**
     * Set to true before checkRequirements and module setup run, so a second init call returns
     * early from then on.
     */
    private static boolean initialized;

    /**
     * Throwing here stops instances being created even through reflection; every member is static.
     */
    private ContentSdk() {
        throw new RuntimeException(ContentSdk.class.getSimpleName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void init(Application app, ContentConfig2 config) {
        final long startMs = System.currentTimeMillis();

        // A repeat call only logs and returns; the config passed the second time is ignored.
        if (initialized) {
            ContentLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long duration = System.currentTimeMillis() - startMs;
            if (duration > 1692001317125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This return happens before initialized is set, so init can be called again once the
        // context provider is ready.
        if (!AdContextProvider.isReady(app)) {
            ContentLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long duration = System.currentTimeMillis() - startMs;
            if (duration > 1692001317125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initialized = true;
        // checkRequirements reads ContentLog.isEnabled before the setEnabled call below, so it
        // sees the logging state from before this init call.
        checkRequirements();
        ModuleRegistry.initAll(app, config);
        // A null config turns logging off.
        ContentLog.setEnabled(config != null && config.isEnabled());
        instance = new DefaultContentService();
        ContentNetworkController.update(app);
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ContentLauncher getInstance() {
        final long startMs = System.currentTimeMillis();
        ContentLauncher target;
        if (instance == null) {
            // Callers always receive a usable object; before init this is a fresh
            // NoOpContentLauncher on each call, and the error is logged each time.
            ContentLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            target = new ContentLauncher.NoOpContentLauncher();
            final long duration = System.currentTimeMillis() - startMs;
            if (duration > 1692001317125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }
        target = instance;
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    public static int getVersionCode() {
        final long startMs = System.currentTimeMillis();

        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2232;
    }

    public static String getVersionName() {
        final long startMs = System.currentTimeMillis();
        String versionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Runs only while logging is enabled. It throws RuntimeException when neither the channel is
     * ready nor ads are enabled, or when the scene-ad SDK reports a version below 22303. Example:
     * a reported version of 22302 shows a toast and throws, while 22303 passes.
     */
    private static void checkRequirements() {
        final long startMs = System.currentTimeMillis();
        if (!ContentLog.isEnabled()) {
            final long duration = System.currentTimeMillis() - startMs;
            if (duration > 1692001317125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!AdContextProvider.isChannelReady() && !AdContextProvider.isAdEnabled()) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long duration = System.currentTimeMillis() - startMs;
            if (duration > 1692001317125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // The service comes from ServiceLocator, and getSDKVersionCode is called on the result
        // directly.
        IModuleSceneAdService iSplashAd = ServiceLocator.get(IModuleSceneAdService.class);
        if (iSplashAd.getSDKVersionCode() < 22303) {
            ContentLog.logErrorWithToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long duration = System.currentTimeMillis() - startMs;
            if (duration > 1692001317125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
