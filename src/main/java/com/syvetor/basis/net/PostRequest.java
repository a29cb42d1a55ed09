/*
 * A plain NetRequest for report posts: its body goes unencrypted, and the constructor's no-retry
 * policy holds unless changed.
 */
package com.syvetor.basis.net;

import com.android.volley.Response;

import org.json.JSONObject;

/** A backend POST (report requests). */
public class PostRequest extends NetRequest {
    public PostRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }
}
