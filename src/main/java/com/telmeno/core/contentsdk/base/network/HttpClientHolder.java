/*
 * Lazily builds a single OkHttpClient with 15-second write, read and connect timeouts and a
 * LoggingInterceptor, and returns that same instance from every later getClient call.
 */
package com.telmeno.core.contentsdk.base.network;

import java.util.concurrent.TimeUnit;

import com.syvetor.vipgift.StringDecoder;

import okhttp3.OkHttpClient;

final class HttpClientHolder {
    private static OkHttpClient client = null;

    public static OkHttpClient getClient() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips the lock once the client exists. The inner check stops two threads
        // that both passed the outer check from each building a client.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = (new OkHttpClient.Builder()).writeTimeout(15000L, TimeUnit.MILLISECONDS).readTimeout(15000L, TimeUnit.MILLISECONDS).connectTimeout(15000L, TimeUnit.MILLISECONDS).addInterceptor(new LoggingInterceptor()).build();
                }
            }
        }

        OkHttpClient result = client;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
