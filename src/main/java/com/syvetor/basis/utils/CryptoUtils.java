/*
 * Symmetric pair: both methods derive the same key and IV from the key and timestamp strings, so
 * decrypt reverses encrypt only with the same two strings. Text travels as UTF-8 bytes and the
 * ciphertext as unwrapped Base64.
 */
package com.syvetor.basis.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts report payloads with the account token: AES/CBC, key MD5(key + timestamp), IV MD5(timestamp), Base64 out. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encrypt(String plainText, String key, String timestamp) throws Exception {
        // MD5 gives 16 bytes, which makes an AES-128 key; a null key is treated as empty.
        byte[] secret = md5((key == null ? "" : key) + timestamp);
        // The IV is also 16 bytes, the AES block size CBC requires.
        byte[] iv = md5(timestamp == null ? "" : timestamp);
        // PKCS5 padding fills up to whole 16-byte blocks: 20 bytes of UTF-8 become 32 bytes of
        // ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
        byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText, String key, String timestamp) throws Exception {
        byte[] secret = md5((key == null ? "" : key) + timestamp);
        byte[] iv = md5(timestamp == null ? "" : timestamp);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(iv));
        // A wrong key or timestamp, or damaged input, usually ends in a BadPaddingException from
        // doFinal.
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] md5(String text) throws Exception {
        // A new MessageDigest on each call, since instances are not thread-safe.
        return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
    }
}
