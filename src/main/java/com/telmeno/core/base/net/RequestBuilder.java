/*
 * A NetRequest whose builder keeps its own type through url, setMethod, body, onSuccess and
 * onError, so a chain of those calls can end in build() returning a RequestBuilder; sending is
 * inherited unchanged.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** A JSON request of the ad bidding clients: NetRequest under the names those clients call. */
public class RequestBuilder extends NetRequest {
    protected RequestBuilder(Builder builder) {
        super(builder);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder extends NetRequest.Builder {
        protected Builder(Context context) {
            super(context);
        }

        /**
         * Overridden only to narrow the return type. Inherited setters such as json, method or
         * success still return NetRequest.Builder, which ends a chain of this builder's own
         * methods.
         */
        @Override
        public Builder url(String url) {
            super.url(url);
            return this;
        }

        public Builder body(JSONObject body) {
            super.json(body);
            return this;
        }

        @Override
        public Builder setMethod(int method) {
            super.method(method);
            return this;
        }

        public Builder onSuccess(Response.Listener<JSONObject> listener) {
            super.success(listener);
            return this;
        }

        public Builder onError(Response.ErrorListener listener) {
            super.fail(listener);
            return this;
        }

        @Override
        public RequestBuilder build() {
            return new RequestBuilder(this);
        }
    }
}
