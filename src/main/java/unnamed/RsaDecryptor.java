/*
 * Thin static wrapper that decrypts text with the given private key through
 * RSAUtils.decryptByPrivate and returns the result unchanged. Key format, encoding and failure
 * handling are those of RSAUtils.
 */
package unnamed;

import com.telmeno.core.encode.RSAUtils;

public final class RsaDecryptor {

    public static String decrypt(String text, String key) {
        long startTime = System.currentTimeMillis();
        String result = RSAUtils.decryptByPrivate(
                text,
                key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323798L) {
            byte[] data = new byte[]{};
            byte[] decodeKey = new byte[]{};
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(data, decodeKey));
        }
        return result;
    }
}
