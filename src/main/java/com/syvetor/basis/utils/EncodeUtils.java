/*
 * Compresses a byte array in one pass with java.util.zip.Deflater, producing zlib-wrapped data at
 * the caller's level.
 */
package com.syvetor.basis.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Deflate compression of request payloads at the given level.
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static byte[] encode(byte[] data, int level) {
        // level must be 0 to 9 or -1 for the default; any other value makes the constructor throw
        // IllegalArgumentException.
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        deflater.finish();
        // Initial capacity guesses half the input, at least 16 bytes; the stream grows if the
        // output is larger.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(16, data.length / 2));
        byte[] buffer = new byte[1024];
        // Because finish was called, deflate keeps emitting until all output is drained, up to
        // 1024 bytes per pass.
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        // end frees the native zlib memory at once instead of leaving it to garbage collection.
        deflater.end();
        return out.toByteArray();
    }
}
