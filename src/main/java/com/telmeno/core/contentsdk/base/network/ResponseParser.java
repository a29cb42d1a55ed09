package com.telmeno.core.contentsdk.base.network;

/** Turns a server answer into the result type of a request. */
public interface ResponseParser<T, R> {
    T convert(R response);
}
