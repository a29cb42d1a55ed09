/*
 * Shared Encoder and Decoder for lowercase hex. Each byte becomes two digits with the high nibble
 * first, and decode reverses this two characters at a time.
 */
package unnamed;

/** Hex text of bytes, and back. */
public final class EncodingUtils {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();
    private static final Encoder ENCODER = new Encoder();
    private static final Decoder DECODER = new Decoder();

    private EncodingUtils() {
    }

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static final class Encoder {
        /**
         * Returns itself, so calls read as getEncoder().getHex().encode(bytes).
         */
        public Encoder getHex() {
            return this;
        }

        public String encode(byte[] bytes) {
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // The & 0xF removes sign extension. Byte -1 shifts to -1, masks to 15, and the
                // output is "ff".
                out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
                out[2 * i + 1] = DIGITS[bytes[i] & 0xF];
            }
            return new String(out);
        }
    }

    public static final class Decoder {
        public byte[] decode(String text) {
            // With an odd length the last character is ignored. A pair that is not hex makes
            // parseInt throw NumberFormatException.
            int n = text.length() / 2;
            byte[] out = new byte[n];
            for (int i = 0; i < n; i++) {
                // parseInt gives 0..255, and the cast maps values above 127 to negatives; for
                // example, "ff" becomes -1.
                out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            }
            return out;
        }
    }
}
