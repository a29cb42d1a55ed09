/*
 * Base of a backend request. A Builder collects the queue, URL, method, body, retry policy and
 * listeners, and the constructor copies them into final fields. request() asks the subclass for a
 * Volley request built with the current user token and adds it to the queue. The self-type S lets
 * subclasses name their own type, and T is the response type the success listener gets.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.syvetor.basis.componentprovider.ComponentProvider;

import org.json.JSONObject;

/**
 * A backend request of the SDK: URL, method, body and listeners from its builder; the subclass
 * makes the Volley request ({@link #createRequest}), {@link #request()} sends it with the user's token.
 */
public abstract class BaseNetRequest<S extends BaseNetRequest<S, T>, T> {
    protected final Context context;
    protected final RequestQueue requestQueue;
    protected final int method;
    protected final String url;
    protected final JSONObject requestData;
    protected final RetryPolicy retryPolicy;
    protected final Response.Listener<T> responseListener;
    protected final Response.ErrorListener responseErrorListener;
    /**
     * The builder never sets this field, so it stays 0 unless a subclass assigns it.
     */
    protected int requestFlag;

    @SuppressWarnings("unchecked")
    protected BaseNetRequest(Builder builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.url = builder.url;
        this.requestData = builder.requestData;
        this.retryPolicy = builder.retryPolicy;
        // The builder keeps raw listener types, so these assignments are unchecked. The
        // suppression on the constructor covers that.
        this.responseListener = builder.successListener;
        this.responseErrorListener = builder.errorListener;
    }

    /** The Volley request of this call, carrying the user's token. */
    protected abstract Request<?> createRequest(String authToken, JSONObject requestData);

    /** Sends the request with the signed-in user's token. */
    public Request<?> request() {
        // The token is read at send time, not at build time, so each send uses whoever is signed
        // in at that moment.
        String token = ComponentProvider.getInstance().getUserService().getToken();
        // Returns the request the queue accepted, which the caller can keep in order to cancel it.
        return requestQueue.add(createRequest(token, requestData));
    }

    public Request<?> send() {
        return request();
    }

    public abstract static class Builder {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected String url;
        /**
         * POST unless setMethod changes it. The other fields stay null until they are set.
         */
        protected int method = Request.Method.POST;
        protected JSONObject requestData;
        protected RetryPolicy retryPolicy;
        protected Response.Listener successListener;
        protected Response.ErrorListener errorListener;

        protected Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setRequestData(JSONObject data) {
            this.requestData = data;
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy policy) {
            this.retryPolicy = policy;
            return this;
        }

        public Builder setSuccessListener(Response.Listener listener) {
            this.successListener = listener;
            return this;
        }

        public Builder setFailListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        /**
         * Writes the same field as setFailListener, so whichever of the two is called last wins.
         */
        public Builder setErrorListener(Response.ErrorListener listener) {
            return setFailListener(listener);
        }

        /**
         * Subclass builders return their concrete request type.
         */
        public abstract BaseNetRequest build();
    }
}
