package com.telmeno.core.base.net;

import android.content.Context;

import com.syvetor.basis.net.NetworkUtils2;

/** Base of the SDK's backend clients: the context and the URL of a function of the client's service. */
public abstract class BaseNetController {
    protected Context mContext;

    protected BaseNetController(Context context) {
        this.mContext = context == null ? null : context.getApplicationContext();
    }

    /** Host of the client's backend; an empty host means the backend host setting. */
    protected String getHost() {
        return "";
    }

    /** Service path of the client on its host. */
    protected abstract String getFunName();

    /** URL of a function of the client's service: host / service / path. */
    protected String getUrl(String path) {
        return NetworkUtils2.buildUrl(getHost(), getFunName(), path, mContext);
    }

    public void destroy() {
    }
}
