/*
 * A NetRequest whose only header is a signature computed over its exact body bytes.
 */
package com.syvetor.basis.net;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A backend POST carrying a signature header over its body. */
public class SimpleSignedJsonRequest extends NetRequest {
    public SimpleSignedJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        byte[] body = getBody();
        // The sign is the hex of Arrays.hashCode over getBody's bytes, so it covers the wrapped
        // body when encrypt is set. If getBody returns null the hash is 0, so the header is "0".
        headers.put("sign", Integer.toHexString(java.util.Arrays.hashCode(body)));
        return headers;
    }
}
