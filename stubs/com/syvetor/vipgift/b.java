// Stand-in for the app's hidden-string decoder: it decodes nothing and returns "".
package com.syvetor.vipgift;

public final class b {
    private b() {}

    public static String a(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
