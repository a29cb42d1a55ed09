package com.telmeno.core.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA with a Base64 PKCS#8 private key: decrypts Base64 text the server sent. */
public final class RSAUtils {
    private RSAUtils() {
    }

    /** Answers the plain text, or null when the key or the text cannot be used. */
    public static String decryptByPrivate(String text, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(text, Base64.DEFAULT);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int blockSize = ((java.security.interfaces.RSAKey) key).getModulus().bitLength() / 8;
            for (int i = 0; i < data.length; i += blockSize) {
                out.write(cipher.doFinal(data, i, Math.min(blockSize, data.length - i)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
