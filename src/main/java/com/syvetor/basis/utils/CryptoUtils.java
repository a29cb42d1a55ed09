package com.syvetor.basis.utils;

/**
 * Encryption of report payloads with the account token (DramaRequestModel). Its cipher, key derivation and mode
 * are not in the tree: the text goes as the caller built it.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encrypt(String plainText, String key, String timestamp) throws Exception {
        return plainText;
    }
}
