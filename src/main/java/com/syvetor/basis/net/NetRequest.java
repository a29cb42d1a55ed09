package com.syvetor.basis.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A JSON POST to the app's backend. Callers ask for body encryption ({@link #setEncrypt}); its rule is not
 * in the tree, so the body travels as the caller built it and the answer is read as it comes.
 */
public class NetRequest extends JsonObjectRequest {
    public NetRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        setShouldRetry(false);
    }

    public void setEncrypt(boolean encrypt) {
    }

    /** Retry once on a timeout, or never. */
    public void setShouldRetry(boolean retry) {
        setRetryPolicy(new DefaultRetryPolicy(10000, retry ? 1 : 0, 1f));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(text.isEmpty() ? "{}" : text),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
