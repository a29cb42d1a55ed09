package com.telmeno.core.base.net;

/** The answer of a bidding request: the parsed response, or an error message. */
public interface ResponseCallback<T> {
    void onSuccess(T response);

    void onError(String message);
}
