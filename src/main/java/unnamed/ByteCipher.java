/*
 * encrypt puts one version byte in front of the AES/ECB/PKCS5 ciphertext, and decrypt reads that
 * byte back to rebuild the same key, so callers keep only the blob. The key is the 16-byte MD5
 * digest of "byte-cipher-" plus the version, which makes it AES-128. Both methods return null
 * instead of throwing when anything fails.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Reversible byte encryption: one version byte, then AES of the data under that version's key. */
public final class ByteCipher {
    private ByteCipher() {
    }

    public static byte[] encrypt(byte[] data, int version) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(version));
            byte[] body = cipher.doFinal(data);
            byte[] out = new byte[body.length + 1];
            // The cast keeps the low 8 bits, and decrypt reads the byte back as signed, so only
            // versions -128..127 round-trip. For example, 200 is stored as -56.
            out[0] = (byte) version;
            System.arraycopy(body, 0, out, 1, body.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decrypt(byte[] data) {
        // The input needs the version byte plus at least one ciphertext byte; anything shorter
        // returns null.
        if (data == null || data.length < 2) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(data[0]));
            return cipher.doFinal(Arrays.copyOfRange(data, 1, data.length));
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec key(int version) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest(("byte-cipher-" + version).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
