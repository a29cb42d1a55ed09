/*
 * Fetches a content configuration for one id through ContentNetworkController and hands the result
 * to a launcher module that depends on both the target's type and the config's platform string.
 * Callers chain setContentId, setTarget and, for screen launches, setActivity, then call execute.
 * The instance registers itself as both the Volley success listener and the error listener, so the
 * outcome comes back later through onResponse or onErrorResponse. On success, dispatch picks a
 * module from ModuleRegistry. An unsupported platform and a network failure both end at the
 * listener that the target object exposes.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.LoadErrorListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.module.ActivityContentModule;
import com.telmeno.core.contentsdk.base.module.ActivityEventModule;
import com.telmeno.core.contentsdk.base.module.AdLauncherModule;
import com.telmeno.core.contentsdk.base.module.FlaggedContentModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;

import unnamed.AdRequest;
import unnamed.ContentConfig2;

/**
 * One instance serves a single load; the target field is typed Object so the same request can
 * carry any of three target kinds, and only the last setTarget call counts.
 */
class ContentLoadRequest implements Response.ErrorListener, Response.Listener {
    /**
     * Set by one of the setTarget overloads; when it is null or of another type, dispatch does
     * nothing and onErrorResponse finds no listener.
     */
    private Object target;
    /**
     * Passed unchanged to getContentConfig in execute; callers set it to null when their config
     * object is null.
     */
    private String contentId;
    /**
     * Application context used for the info-loading paths, which do not need an activity.
     */
    private final Context appContext;
    private final ContentNetworkController networkController;
    /**
     * Only the launch paths for AdRequest and ContentConfig2 read this; it stays null when the
     * request is built from a plain Context.
     */
    private Activity activity;

    /**
     * The context must be non-null, because getApplicationContext is called on it; it also builds
     * the network controller for this request.
     */
    ContentLoadRequest(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    @Override
    public void onResponse(Object response) {
        final long startMs = System.currentTimeMillis();
        // The cast assumes the controller delivers a ContentConfig; any other response type throws
        // ClassCastException here.
        dispatch((ContentConfig) response);
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The target's type chooses the branch and the platform string chooses the module; because
     * each test is written as constant.equals(platform), a null platform falls to the error branch
     * instead of throwing, while a null contentConfig throws at the next line.
     */
    public void dispatch(final ContentConfig contentConfig) {
        final long startMs = System.currentTimeMillis();
        final String platform = contentConfig.platform;
        String text;
        if (target instanceof AdRequest) {
            final AdRequest adRequest = (AdRequest) target;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Example: when the platform equals XIAOMAN's platform string and the target is an
                // AdRequest, the call becomes AdLauncherModule.launch(activity, adRequest,
                // contentConfig).
                ModuleRegistry.getModule(AdLauncherModule.class).launch(activity, adRequest, contentConfig);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(FlaggedContentModule.class).launch(activity, adRequest, contentConfig);
            } else {
                // An unsupported platform is logged with a toast and then passed through
                // onErrorResponse, so the caller's listener receives it exactly like a network
                // failure.
                text = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.logErrorWithToast(text);
                onErrorResponse(new VolleyError(text));
            }
        } else if (target instanceof ContentConfig2) {
            final ContentConfig2 config2 = (ContentConfig2) target;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ActivityContentModule.class).launch(activity, config2, contentConfig);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ActivityEventModule.class).launch(activity, config2, contentConfig);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ActivityEventModule.class).launch(activity, config2, contentConfig);
            } else {
                text = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.logErrorWithToast(text);
                onErrorResponse(new VolleyError(text));
            }
        } else if (target instanceof InfoConfig) {
            final InfoConfig infoConfig = (InfoConfig) target;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(LoaderModule.class).loadInfo(appContext, infoConfig, contentConfig);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ActivityContentModule.class).loadInfo(appContext, infoConfig, contentConfig);
            } else {
                text = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                ContentLog.logErrorWithToast(text);
                onErrorResponse(new VolleyError(text));
            }
        }
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        final long startMs = System.currentTimeMillis();
        final String errorMessage = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        final LoadErrorListener listener;
        // Each target type exposes its error listener through a different getter: getConfig,
        // getCover or getCallback. An unknown target, or a null listener, drops the error
        // silently.
        if (target instanceof AdRequest) {
            listener = ((AdRequest) target).getConfig();
        } else if (target instanceof ContentConfig2) {
            listener = ((ContentConfig2) target).getCover();
        } else if (target instanceof InfoConfig) {
            listener = ((InfoConfig) target).getCallback();
        } else {
            listener = null;
        }
        if (listener != null) {
            listener.onLoadedError(errorMessage);
        }
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each setTarget overload overwrites target and returns this for chaining; the overload the
     * compiler picks fixes which dispatch branch runs later.
     */
    ContentLoadRequest setTarget(InfoConfig config) {
        final long startMs = System.currentTimeMillis();
        target = config;
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    ContentLoadRequest setTarget(ContentConfig2 config) {
        final long startMs = System.currentTimeMillis();
        target = config;
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    ContentLoadRequest setTarget(AdRequest request) {
        final long startMs = System.currentTimeMillis();
        target = request;
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    ContentLoadRequest setContentId(String contentId) {
        final long startMs = System.currentTimeMillis();
        this.contentId = contentId;
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Needed before execute for AdRequest and ContentConfig2 targets, since their modules receive
     * this activity.
     */
    ContentLoadRequest setActivity(Activity activity) {
        final long startMs = System.currentTimeMillis();
        this.activity = activity;
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Sends the request for contentId; the call returns once it is queued, and the result arrives
     * afterwards on this object's listener methods.
     */
    void execute() {
        final long startMs = System.currentTimeMillis();
        networkController.getContentConfig(contentId)
                .setSuccessListener((Response.Listener) this)
                .setErrorListener((Response.ErrorListener) this)
                .execute();
        final long duration = System.currentTimeMillis() - startMs;
        if (duration > 1692001317124L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
