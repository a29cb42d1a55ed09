/*
 * Converts between plain text and Base64 strings around the byte-level encrypt and decrypt calls
 * of ByteCipher. encryptToBase64 turns text into bytes using a charset name from StringDecoder,
 * encrypts them, then Base64-encodes the result. decryptFromBase64 runs the same steps in reverse,
 * so both sides must use the same charset for a round trip to give back the original text.
 */
package unnamed;

import android.util.Base64;

import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CryptoUtil {

    public static byte[] encrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        // The second argument is passed straight through to ByteCipher, and callers of this method
        // cannot choose it.
        byte[] result = ByteCipher.encrypt(data, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static byte[] decrypt(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCipher.decrypt(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String encryptToBase64(String text) {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            // Flag 0 is Base64.DEFAULT, so long output contains line breaks. A null text throws
            // NullPointerException here instead of returning null.
            result = Base64.encodeToString(encrypt(text.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316945L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Null is returned only when the charset name is rejected, after the stack trace is
            // printed.
            return null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String decryptFromBase64(String encoded) {
        long startTime = System.currentTimeMillis();

        String result;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and this method
            // does not catch it.
            result = new String(decrypt(Base64.decode(encoded, 0)), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316945L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        // Decrypts an embedded encoded string and prints the resulting text, or "null" if the
        // charset is rejected.
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decryptFromBase64(encoded));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
