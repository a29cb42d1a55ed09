package com.telmeno.core.base.net;

import android.content.Context;

/** Base of the SDK's report clients: the context, the function name and URLs under it. */
public abstract class BaseNetClient {
    protected final Context mContext;

    protected BaseNetClient(Context context) {
        this.mContext = context == null ? null : context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getUrl(String function) {
        return NetJsonUtil.buildUrl("", getFunName(), function);
    }
}
