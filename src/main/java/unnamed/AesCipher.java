/*
 * Encrypts and decrypts strings with a symmetric cipher whose transformation and key algorithm
 * names come from StringDecoder at call time. Both methods accept only a key of exactly 16
 * characters. They return an empty string for a null key, a key of the wrong length or any thrown
 * exception. Each method times itself in a finally block that prints the elapsed milliseconds only
 * above a fixed threshold. Encryption returns hex text, and decryption turns its input into bytes
 * through EncodingUtils' decoder.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String encrypt(String secretKey, String plainText) {
        long current = System.currentTimeMillis();

        String result;
        try {
            // The null check comes first so the length test below cannot throw, and the finally
            // block still runs after this early return.
            if (secretKey == null) {
                System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = "";
                return result;
            }

            if (secretKey.length() == 16) {
                String encryptStr;
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Key bytes come from getBytes() with the platform default charset, while decrypt
                // uses UTF-8. A 16-character ASCII key gives 16 bytes either way.
                SecretKeySpec newkey = new SecretKeySpec(secretKey.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));

                cipher.init(Cipher.ENCRYPT_MODE, newkey);

                byte[] ss = cipher.doFinal(plainText.getBytes());
                // Cipher bytes are rendered as hex text, so 16 cipher bytes become a 32-character
                // string.
                encryptStr = EncodingUtils.getEncoder().getHex().encode(ss);

                return encryptStr;
            }

            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
        } catch (Exception e) {
            return "";
        } finally {
            long methodCost = System.currentTimeMillis() - current;
            // The elapsed time is printed only when it exceeds this fixed threshold.
            if (methodCost > 1692001316886L) {
                System.out.println(methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return result;
    }

    public static String decrypt(String encrypt, String secretKey) {
        long current = System.currentTimeMillis();

        String result;
        try {
            if (secretKey == null) {
                System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = "";
                return result;
            }

            if (secretKey.length() == 16) {
                // A 16-character ASCII key yields exactly 16 raw key bytes here, but a character
                // outside ASCII takes more than one UTF-8 byte.
                byte[] rawKey = secretKey.getBytes(StandardCharsets.UTF_8);
                SecretKeySpec skeySpec = new SecretKeySpec(rawKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byte[] ss = EncodingUtils.getDecoder().decode(encrypt);
                // The decrypted bytes are read back as UTF-8 text.
                String plainText = new String(cipher.doFinal(ss), StandardCharsets.UTF_8.name());

                return plainText;
            }

            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
        } catch (Exception e) {
            return "";
        } finally {
            long methodCost = System.currentTimeMillis() - current;
            if (methodCost > 1692001316886L) {
                System.out.println(methodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return result;
    }
}
