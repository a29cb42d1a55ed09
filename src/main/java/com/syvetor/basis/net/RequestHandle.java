/*
 * Lets callers cancel a queued Volley request of any type. create and of are the same, and a
 * handle without a request counts as cancelled.
 */
package com.syvetor.basis.net;

import com.android.volley.Request;

/** Handle of a queued backend request. */
public final class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle create(Request<?> request) {
        return of(request);
    }

    public void cancel() {
        if (request != null) request.cancel();
    }

    public boolean isCanceled() {
        return request == null || request.isCanceled();
    }
}
