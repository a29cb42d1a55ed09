/*
 * Sends a plain text request over Volley's shared queue. The builder collects URL, method (GET by
 * default) and two listeners, and build() copies them into an immutable request. request() or
 * execute() then enqueues a StringRequest whose answer body reaches the success listener as a
 * string. No body or headers are set, so any data must travel in the URL.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.syvetor.basis.net.VolleyQueues;

/**
 * A plain text request (GET unless a method is set), as the ad loaders send bidding win/loss notices.
 * Reached as create/builder/newBuilder; the builder's setters also stand under their set* names.
 */
public class RequestBuilder2 {
    private final Context context;
    private final String url;
    private final int method;
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;

    private RequestBuilder2(Builder b) {
        this.context = b.context;
        this.url = b.url;
        this.method = b.method;
        this.listener = b.listener;
        this.errorListener = b.errorListener;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Sends the request. */
    public Request<?> request() {
        // Each call builds and enqueues a new StringRequest, so calling request() twice sends the
        // notice twice.
        StringRequest request = new StringRequest(method, url,
                response -> {
                    // A missing listener silently drops the answer, and errors likewise go nowhere
                    // when no fail listener was set.
                    if (listener != null) listener.onResponse(response);
                },
                error -> {
                    if (errorListener != null) errorListener.onErrorResponse(error);
                });
        // Fixed at a 10000 ms timeout with no retries and a backoff of 1; the builder offers no
        // setter to change it.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        return VolleyQueues.getRequestQueue(context).add(request);
    }

    public Request<?> execute() {
        return request();
    }

    public static class Builder {
        private final Context context;
        private String url;
        private int method = Request.Method.GET;
        private Response.Listener<String> listener;
        private Response.ErrorListener errorListener;

        /**
         * Package-private, so outside code reaches a builder only through create, builder or
         * newBuilder, which all do the same.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder setMethod(int method) {
            return method(method);
        }

        public Builder success(Response.Listener<String> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setResponseListener(Response.Listener<String> listener) {
            return success(listener);
        }

        public Builder setSuccessListener(Response.Listener<String> listener) {
            return success(listener);
        }

        public Builder fail(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        public Builder setFailListener(Response.ErrorListener listener) {
            return fail(listener);
        }

        /**
         * Copies the current values, so later setter calls on the builder do not change a request
         * already built.
         */
        public RequestBuilder2 build() {
            return new RequestBuilder2(this);
        }
    }
}
