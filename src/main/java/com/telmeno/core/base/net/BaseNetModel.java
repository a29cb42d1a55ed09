package com.telmeno.core.base.net;

import android.content.Context;

/** Base of the SDK's backend models: the context, the function name and URLs under it, a request builder. */
public abstract class BaseNetModel {
    protected final Context mContext;

    protected BaseNetModel(Context context) {
        this.mContext = context == null ? null : context.getApplicationContext();
    }

    /** The model's function path on the backend. */
    protected abstract String getFunName();

    /** The model's backend host (the one host setting). */
    protected String getHost() {
        return NetJsonUtil.getBaseUrl();
    }

    protected String getUrl(String path) {
        return NetJsonUtil.buildUrl("", getFunName(), path);
    }

    /** URL of a function path under a service on the backend host. */
    protected String getUrl(String service, String path) {
        return NetJsonUtil.buildUrl("", service, path);
    }

    protected NetRequest.Builder requestBuilder() {
        return NetRequest.builder(mContext);
    }
}
