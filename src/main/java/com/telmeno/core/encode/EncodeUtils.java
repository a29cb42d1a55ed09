package com.telmeno.core.encode;

import org.json.JSONObject;

/**
 * Header signature and body codec of the core's signed JSON requests (JsonApiClient). Neither the signing rule
 * (fields, digest, key) nor the body codec that the server reads is in the tree: bodies go as their callers build
 * them, with no signature.
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    /** No signing rule in the tree: null, so that the header carries no signature. */
    public static String sign(JSONObject header) {
        return null;
    }

    public static String encode(String body) {
        return body;
    }

    public static String decode(String body) {
        return body;
    }
}
