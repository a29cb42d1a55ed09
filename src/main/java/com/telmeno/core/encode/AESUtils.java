package com.telmeno.core.encode;

/** AES of the coin request bodies (EncryptedPoster). */
public final class AESUtils {
    private AESUtils() {
    }

    /** The text as the caller built it: the AES key, IV and mode of the coin bodies are not in the tree. */
    public static String encrypt(String text) {
        return text;
    }
}
