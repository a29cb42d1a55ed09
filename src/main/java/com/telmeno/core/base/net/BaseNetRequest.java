package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.syvetor.basis.componentprovider.ComponentProvider;

import org.json.JSONObject;

/**
 * A backend request of the SDK, set up by its Builder: the subclass makes the Volley request
 * (createRequest), request() sends it with the device's activation token.
 */
public abstract class BaseNetRequest<R extends BaseNetRequest<R, T>, T> {
    protected final Context context;
    protected final RequestQueue requestQueue;
    protected String url;
    protected int method;
    protected JSONObject requestData;
    protected RetryPolicy retryPolicy;
    protected int requestFlag;
    protected Response.Listener<T> responseListener;
    protected Response.ErrorListener responseErrorListener;

    @SuppressWarnings("unchecked")
    protected BaseNetRequest(Builder builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.url = builder.url;
        this.method = builder.method;
        this.requestData = builder.requestData;
        this.retryPolicy = builder.retryPolicy;
        this.responseListener = builder.responseListener;
        this.responseErrorListener = builder.responseErrorListener;
    }

    protected abstract Request<?> createRequest(String authToken, JSONObject jsonObject);

    /** Sends the request. */
    public void request() {
        String token = ComponentProvider.Companion.getInstance().getActivationService().getToken();
        requestQueue.add(createRequest(token, requestData));
    }

    public abstract static class Builder {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected String url;
        protected int method = Request.Method.POST;
        protected JSONObject requestData;
        protected RetryPolicy retryPolicy;
        protected Response.Listener responseListener;
        protected Response.ErrorListener responseErrorListener;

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

        public Builder setRequestData(JSONObject requestData) {
            this.requestData = requestData;
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder setSuccessListener(Response.Listener listener) {
            this.responseListener = listener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public abstract BaseNetRequest build();
    }
}
