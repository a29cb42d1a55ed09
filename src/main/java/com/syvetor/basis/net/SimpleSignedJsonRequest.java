package com.syvetor.basis.net;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A backend POST that carries a signature over its body; the signing rule is not in the tree, so the request
 * goes without one.
 */
public class SimpleSignedJsonRequest extends NetRequest {
    public SimpleSignedJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }
}
