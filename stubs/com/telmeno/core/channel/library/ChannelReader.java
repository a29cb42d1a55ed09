// Stand-in for the packaging channel library (not served): reads the channel the packer wrote as the APK's zip comment.
package com.telmeno.core.channel.library;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReader {
    private ChannelReader() {
    }

    /** The channel written into this APK, or "" when the APK carries none. */
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return "";
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null ? "" : comment.trim();
        } catch (IOException e) {
            return "";
        }
    }
}
