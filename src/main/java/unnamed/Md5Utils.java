/*
 * Digest helpers built on MessageDigest, with the algorithm name supplied by StringDecoder.
 * getFileMd5 memory-maps a file and returns the digest as BigInteger hex text, or null on any
 * failure. getStringMd5 digests a string's bytes and formats them through toHexString and
 * byteToHex, which use the HEX_DIGITS table.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
    /**
     * byteToHex indexes this table at positions 0 to 15, so it relies on sixteen entries being
     * present.
     */
    private static final String[] HEX_DIGITS = {};

    /**
     * Maps the whole file read-only and digests the mapping in one update call. A missing file, an
     * unknown algorithm, or a file longer than Integer.MAX_VALUE bytes (which FileChannel.map
     * rejects) is caught and yields null.
     */
    public static String getFileMd5(File file) {
        long startTime = System.currentTimeMillis();
        MappedByteBuffer buffer = null;
        FileInputStream stream = null;
        FileChannel channel = null;

        String result;
        try {
            stream = new FileInputStream(file);
            channel = stream.getChannel();
            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(buffer);
            // Signum 1 reads the digest as a positive number, and toString(16) drops leading
            // zeros. A digest starting with byte 0x0A therefore begins "a" rather than "0a", so
            // the length can vary, unlike toHexString.
            BigInteger number = new BigInteger(1, digest.digest());
            result = number.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            // Closing the stream also closes the channel obtained from it.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * On any exception the original text is returned unchanged, and a null text returns null after
     * the caught exception. getBytes uses the platform default charset.
     */
    public static String getStringMd5(String text) {
        long startTime = System.currentTimeMillis();

        try {
            String copy = new String(text);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            text = toHexString(digest.digest(copy.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }


    /**
     * Always emits two characters per byte; an empty array yields an empty string.
     */
    public static String toHexString(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < bytes.length; ++i) {
            buffer.append(byteToHex(bytes[i]));
        }

        String result = buffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static String byteToHex(byte value) {
        int unsigned = value;
        long startTime = System.currentTimeMillis();
        // Treat the byte as unsigned
        if (unsigned < 0) {
            unsigned += 256;
        }

        int high = unsigned / 16;
        int low = unsigned % 16;
        String result = HEX_DIGITS[high] + HEX_DIGITS[low];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317365L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
