package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.net.VolleyQueues;

import org.json.JSONObject;

/**
 * A JSON request of the SDK's backend calls. {@link #send()} wraps the body with the common parameters,
 * {@link #sendRaw()} sends it as it is. Built with {@link #builder} or {@link #newRequest} (same builder).
 */
public class NetRequest {
    protected final Context context;
    protected final String url;
    protected final JSONObject requestData;
    protected final int method;
    protected Response.Listener<JSONObject> responseListener;
    protected Response.ErrorListener responseErrorListener;
    protected final org.json.JSONArray requestArray;
    /** The {code} of a successful backend answer. */
    protected int successCode = 0;
    protected final RetryPolicy retryPolicy;

    protected NetRequest(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.requestData = builder.body;
        this.method = builder.method;
        this.responseListener = builder.successListener;
        this.responseErrorListener = builder.errorListener;
        this.retryPolicy = builder.retryPolicy;
        this.requestArray = builder.arrayBody;
    }

    /** The common request parameters sent as the request's header (as JSON text). */
    protected String buildHeaderJson(boolean encrypt) throws org.json.JSONException {
        return com.syvetor.basis.net.NetworkUtils2.getCommonParams(context).toString();
    }

    /** The request body (an empty object when none was given). */
    protected JSONObject buildBodyJson() {
        return requestData == null ? new JSONObject() : requestData;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static Builder newRequest(Context context) {
        return new Builder(context);
    }

    /** Sends the body wrapped with the common parameters. */
    public Request<?> send() {
        return enqueue(NetworkUtils2.wrapParams(requestData, context));
    }

    /** Sends the request (the body wrapped with the common parameters). */
    public Request<?> request() {
        return send();
    }

    public void execute() {
        send();
    }

    /** Sends the body as it is. */
    public Request<?> sendRaw() {
        return enqueue(requestData);
    }

    private Request<?> enqueue(JSONObject body) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                response -> {
                    if (responseListener != null) responseListener.onResponse(response);
                },
                error -> {
                    if (responseErrorListener != null) responseErrorListener.onErrorResponse(error);
                });
        request.setRetryPolicy(retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(10000, 0, 1f));
        return VolleyQueues.getRequestQueue(context).add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject body;
        private int method = Request.Method.POST;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;
        private RetryPolicy retryPolicy;
        private org.json.JSONArray arrayBody;

        protected Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder json(JSONObject body) {
            this.body = body;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder fail(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder retryPolicy(RetryPolicy policy) {
            this.retryPolicy = policy;
            return this;
        }

        public Builder jsonBody(JSONObject body) {
            return json(body);
        }

        public Builder jsonArrayBody(org.json.JSONArray body) {
            this.arrayBody = body;
            return this;
        }

        public Builder successListener(Response.Listener<JSONObject> listener) {
            return success(listener);
        }

        public Builder errorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public Builder timeout(int timeoutMs) {
            return retryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder setBody(JSONObject body) {
            return json(body);
        }

        public Builder setRequestData(JSONObject body) {
            return json(body);
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> listener) {
            return success(listener);
        }

        public Builder setFailListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public Builder setMethod(int method) {
            return method(method);
        }

        public Builder setResponseListener(Response.Listener<JSONObject> listener) {
            return success(listener);
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
