/*
 * Builds on JsonObjectRequest. The constructor fixes POST and a no-retry policy, getBody swaps in
 * the wrapped body when encrypt is set, and parseNetworkResponse turns the raw bytes into JSON on
 * Volley's worker thread. Both getBody and the parser read encrypt, so set it before the request
 * is queued.
 */
package com.syvetor.basis.net;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A JSON POST to the app's backend. With encryption on, the body travels Base64-encoded under "data"
 * and an answer of the same form is decoded back; plain answers are taken as they are.
 */
public class NetRequest extends JsonObjectRequest {
    private boolean encrypt;
    /**
     * Kept so getBody can serialize and wrap the original object.
     */
    private final JSONObject plainBody;

    public NetRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
        this.plainBody = body;
        setShouldRetry(false);
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    /** Retry once on a timeout, or never. */
    public void setShouldRetry(boolean retry) {
        // The policy takes a ten-second initial timeout, zero or one retry, and a backoff
        // multiplier of 1, so a retry keeps the same timeout.
        setRetryPolicy(new DefaultRetryPolicy(10000, retry ? 1 : 0, 1f));
    }

    @Override
    public byte[] getBody() {
        // Without encrypt, the parent's body (the JSON text as UTF-8) goes out unchanged.
        if (!encrypt) return super.getBody();
        String text = plainBody == null ? "{}" : plainBody.toString();
        JSONObject wrapped = new JSONObject();
        try {
            // E.g. {"a":1} becomes {"data":"eyJhIjoxfQ=="}; NO_WRAP keeps line breaks out of the
            // Base64.
            wrapped.put("data", Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (JSONException ignored) {
        }
        return wrapped.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when none is given; an
            // empty answer parses as {}.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject json = new JSONObject(text.isEmpty() ? "{}" : text);
            // The answer is unwrapped only when encrypt is on and it has exactly one field, a
            // string named "data". For example, {"data":"x","code":0} is left as it came.
            if (encrypt && json.length() == 1 && json.opt("data") instanceof String) {
                try {
                    String decoded = new String(Base64.decode(json.getString("data"), Base64.NO_WRAP),
                            StandardCharsets.UTF_8);
                    json = new JSONObject(decoded);
                } catch (IllegalArgumentException | JSONException ignored) {
                    // not an encoded answer: keep it as it came
                }
            }
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any other failure, including an answer that is not a JSON object, becomes a
            // ParseError for the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
