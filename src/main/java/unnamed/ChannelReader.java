/*
 * Resolves a numeric channel ID for the app and caches it in the static channel field. getChannel
 * returns any cached non-empty value first. Otherwise it asks ChannelUtils from the core channel
 * library, and only if that gives nothing does it scan the installed APK's zip entries through
 * readChannelEntry. The matched entry name is split by a decoded separator and its second piece is
 * used, but only if that piece parses as an integer; otherwise the channel becomes the empty
 * string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    /**
     * Cached result; it is public, so any caller can overwrite it.
     */
    public static String channel;
    /**
     * Last zip entry name that matched the prefix, or "" after a scan found none; it is null only
     * before the first scan.
     */
    private static String channelEntry;

    private static final String decodedValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getChannel(Context context) {
        long t10 = System.currentTimeMillis();
        // An empty cache counts as unset, so a lookup that ended with "" runs again on the next
        // call.
        if (!TextUtils.isEmpty(channel)) {
            String channel2 = channel;
            long t11 = System.currentTimeMillis();
            if(t11 - t10 > 1692001316715L) {
                System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return channel2;
        }
        channel = com.telmeno.core.channel.library.ChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // readChannelEntry always leaves this non-null, so the split below can run, and the
            // APK scan happens at most once per process unless the field is reset.
            if (channelEntry == null) {
                readChannelEntry(context);
            }
            String[] parts = channelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            // For parts {a, 42, b} the channel becomes 42; a name without the separator yields one
            // part and so an empty channel.
            if (parts.length >= 2) {
                channel = parts[1]; // channel ID
            }
            try {
                // The parsed value is discarded; the call only filters out non-numeric IDs, so
                // "42" is kept while "4a" becomes "".
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        String channel2 = channel;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316715L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return channel2;
    }

    /**
     * Walks every entry of the APK at sourceDir and records names starting with the decoded
     * prefix; when several match, the last one in enumeration order wins. It is synchronized, so
     * two callers cannot run the scan at the same time.
     */
    private static synchronized void readChannelEntry(Context context) {
        long t10 = System.currentTimeMillis();
        String apkPath = context.getApplicationInfo().sourceDir;
        String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile apkFile = null;

        try {
            apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();

                // Channel entries start with the prefix
                if (name.startsWith(channelPrefix)) {
                    channelEntry = name;
                }
            }
        } catch (IOException e) {
            // An unreadable APK is only logged, and the finally block still applies the ""
            // fallback.
            e.printStackTrace();
        } finally {
            try {
                if (apkFile != null) {
                    apkFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Ensures a non-null value even when opening the zip failed, so getChannel never
            // splits null.
            if (channelEntry == null) {
                channelEntry = "";
            }
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316715L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

}
