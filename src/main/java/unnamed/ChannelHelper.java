/*
 * Resolves a numeric channel string for the app and keeps it in the static field `channel` so
 * later calls can return it without work. In test mode the value comes from preferences each time.
 * Otherwise the channel library is asked first, and only if that gives nothing is the APK scanned
 * once for a matching entry name, whose second split piece becomes the channel. Any result that is
 * not an integer is replaced by `defaultVersion`. A separate pair of methods stores and reads an
 * int version in the default shared preferences under `versionKey`.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syvetor.basis.utils.AppUtils2;
import com.syvetor.basis.utils.PrefsHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper 
{
    public static String channel;
    /**
     * Name of the last APK entry that matched the scan prefix; null until the first scan, then
     * never null because the scan sets it to "" when nothing matched.
     */
    private static String channelEntryName;

    private static final String versionKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});    
    private static int defaultVersion = RemoteConfigKeys.CONFIG_UC_Q;

    public static String getChannel(Context context)
    {
        if(AppUtils2.isTestMode()){
            // Test mode skips the cache and re-reads preferences on every call, so a changed
            // stored value takes effect at once.
            channel = PrefsHelper.getInstance().getString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }else{
            //此处优先返回内存中的通道号，避免重复扫描apk
            if(!TextUtils.isEmpty(channel)){
                return channel;
            }
            //优先读取渠道库提供的通道号
            channel = com.telmeno.core.channel.library.ChannelReader.getChannel(context);
            if(TextUtils.isEmpty(channel)){
                if (channelEntryName == null) {
                    // After the scan, `channelEntryName` is at least "", so the split below never
                    // runs on null.
                    scanApkForChannel(context);
                }
                String[] result = channelEntryName.split(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                channel = "";
                if (result.length >= 2) {
                    // Only the second piece is used; a name with no separator yields one piece and
                    // leaves the channel empty, which the parse check then turns into the default.
                    channel = result[1];
                }
            }
        }

        //通道号解析有误时（例如通道号为",1"）使用默认值
        try{
            // Any value that is not an integer, including "", throws here and falls through to the
            // default.
            Integer.parseInt(channel);
        }catch (Exception e){
            channel = String.valueOf(defaultVersion);
        }
        return channel;
    }


    // 遍历APK条目，记录名称以指定前缀开头的条目
    private static synchronized void scanApkForChannel(Context context) {
        ZipFile apkZip = null;
        ApplicationInfo appInfo = context.getApplicationInfo();
        String sourceDir = appInfo.sourceDir;
        String starts = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<?> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();

                if (entryName.contains(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (entryName.startsWith(starts)) {
                    channelEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }

    }


    private static void saveVersion(Context context, int version) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(versionKey, version);
        editor.apply();
    }

    /**
     * 返回存储的版本，默认是上述默认值
     * @param context
     * @return
     */
    private static int loadVersion(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getInt(versionKey, defaultVersion);
    }

    /**
     * 存储版本，为 -1 时存储默认值
     * @param context
     * @param version
     */
    public static void setVersion(Context context, int version) {
        // -1 is a sentinel meaning "reset": it stores `defaultVersion` instead of -1 itself.
        if (version == -1){
            saveVersion(context, defaultVersion);
        } else {
            saveVersion(context, version);
        }
    }
}
