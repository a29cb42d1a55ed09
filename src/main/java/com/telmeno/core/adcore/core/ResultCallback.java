package com.telmeno.core.adcore.core;

/** A single result callback. */
public interface ResultCallback<T> {
    void onResult(T result);
}
