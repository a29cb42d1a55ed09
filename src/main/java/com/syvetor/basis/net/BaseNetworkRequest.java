package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Base of the account requests: context, request queue, the service path from the base URL. */
public abstract class BaseNetworkRequest {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetworkRequest(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.requestQueue = VolleyQueues.getRequestQueue(context);
    }

    protected abstract String getBaseUrl();

    protected String getServicePath() {
        return getBaseUrl();
    }
}
