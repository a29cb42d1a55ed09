package com.telmeno.core.base.utils;

import com.google.protobuf.ByteString;

/** Puts an SDK bidding token into a bid request message (its UTF-8 bytes). */
public final class TokenUtils {
    private TokenUtils() {
    }

    public static ByteString convert(String token) {
        return token == null ? ByteString.EMPTY : ByteString.copyFromUtf8(token);
    }
}
