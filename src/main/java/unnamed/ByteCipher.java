package unnamed;

/** Reversible byte encryption of CryptoUtil. Its cipher and keys are not in the tree: the bytes go as they are. */
public final class ByteCipher {
    private ByteCipher() {
    }

    public static byte[] encrypt(byte[] data, int version) {
        return data;
    }

    public static byte[] decrypt(byte[] data) {
        return data;
    }
}
