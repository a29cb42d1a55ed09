package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Base of the backend clients: the context, the request queue and the service path hooks. */
public abstract class BaseNetController {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.requestQueue = VolleyQueues.getRequestQueue(context);
    }

    /** Service path of the client (the signing key of its URLs). */
    protected String getPath() {
        return "";
    }

    protected String getServiceName() {
        return getPath();
    }

    protected String getTag() {
        return getServiceName();
    }

    protected String getSignKey() {
        return getPath();
    }

    protected String getHost() {
        return getServiceName();
    }

    protected String getServicePath() {
        return getTag();
    }
}
