package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.syvetor.basis.net.VolleyQueues;

/** The Volley queue the SDK's requests go through (the app's queue). */
public final class RequestQueueHolder {
    private RequestQueueHolder() {
    }

    public static RequestQueue getRequestQueue(Context context) {
        return VolleyQueues.getRequestQueue(context);
    }
}
