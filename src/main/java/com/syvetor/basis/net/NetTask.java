/*
 * Wraps an account NetRequest so callers can cancel it without holding the Volley request; with no
 * request, cancel does nothing.
 */
package com.syvetor.basis.net;

/** Handle of a queued account request. */
public final class NetTask {
    private final NetRequest request;

    private NetTask(NetRequest request) {
        this.request = request;
    }

    public static NetTask of(NetRequest request) {
        return new NetTask(request);
    }

    public void cancel() {
        if (request != null) request.cancel();
    }
}
