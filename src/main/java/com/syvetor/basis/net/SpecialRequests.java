/*
 * Queues encrypted NetRequests on the app's shared Volley queue and returns each one so the caller
 * can cancel it.
 */
package com.syvetor.basis.net;

import com.android.volley.Response;
import com.syvetor.basis.utils.AppContext;

import org.json.JSONObject;

/** Backend POSTs through the app's Volley queue (encrypted bodies). */
public final class SpecialRequests {
    private SpecialRequests() {
    }

    public static NetRequest send(String url, JSONObject body, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener) {
        NetRequest request = new NetRequest(url, body, listener, errorListener);
        request.setEncrypt(true);
        // The application context matters only if this call is the one that creates the queue.
        VolleyQueues.getRequestQueue(AppContext.getContext()).add(request);
        return request;
    }
}
