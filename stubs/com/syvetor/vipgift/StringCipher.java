// Stand-in for the app's hidden-string decoder: it decodes nothing and returns "".
package com.syvetor.vipgift;

public final class StringCipher {
    private StringCipher() {}

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
