/*
 * Fluent builder that forwards each setter to a NetRequest.Builder created from the given context
 * and returns itself for chaining. addParam collects extra string parameters in a map of its own,
 * which is created on first use. prepare hands the whole builder to a new ConvertingRequest, which
 * can read the request and params fields through package access; params is still null if addParam
 * was never called.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder2 {

    final com.telmeno.core.base.net.NetRequest.Builder request;
    Map<String,String> params;

    /**
     * The factory is package-private, so only classes in this package can start a build.
     */
    static RequestBuilder2 create(Context context){
        return new RequestBuilder2(context);
    }

    private RequestBuilder2(Context context){
        request = com.telmeno.core.base.net.NetRequest.builder(context);
    }
    public RequestBuilder2 setUrl(String url) {
        request.url(url);
        return this;
    }

    public RequestBuilder2 setJsonBody(JSONObject body) {
        request.jsonBody(body);
        return this;
    }

    public RequestBuilder2 setJsonArrayBody(JSONArray body) {
        request.jsonArrayBody(body);
        return this;
    }

    public RequestBuilder2 setSuccessListener(Response.Listener<JSONObject> successListener) {
        request.successListener(successListener);
        return this;
    }

    public RequestBuilder2 setErrorListener(Response.ErrorListener errorListener) {
        request.errorListener(errorListener);
        return this;
    }

    public RequestBuilder2 setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
        request.retryPolicy(retryPolicy);
        return this;
    }

    public RequestBuilder2 setMethod(int method) {
        request.method(method);
        return this;
    }

    public RequestBuilder2 setTimeout(int timeout) {
        request.timeout(timeout);
        return this;
    }
    /**
     * A repeated key overwrites its earlier value, and the HashMap keeps no insertion order.
     */
    public RequestBuilder2 addParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }
    /**
     * Each call returns a new ConvertingRequest that wraps this same builder instance; the caller
     * chooses the type T.
     */
    public <T> ConvertingRequest<T> prepare() {
        return new ConvertingRequest<>(this);
    }
    
}
