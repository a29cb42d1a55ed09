/*
 * Lazily created singleton that stores install data by string key in a concurrent map. putData is
 * the only method here that writes to the map. The maps are static, so their contents are shared
 * by every caller no matter how the instance is obtained.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppCache {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private volatile static InstallAppCache instance;
    private InstallAppCache(){
    }
    public static InstallAppCache getInstance() {
        long t10 = System.currentTimeMillis();
        // The unsynchronized first check keeps later calls lock-free, and the second check inside
        // the lock stops two racing threads from both creating an instance.
        if (instance == null) {
            synchronized (InstallAppCache.class) {
                if (instance == null) {
                    instance = new InstallAppCache();
                }
            }
        }
        InstallAppCache temp = instance;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316710L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return temp;
    }
    /**
     * ConcurrentHashMap rejects null keys and values, and the guard in putData never passes
     * either.
     */
    private static Map<String, InstallAppData> installData = new ConcurrentHashMap<>();

    private static Map<String, InstallAppData> backupData = new ConcurrentHashMap<>();
    public void putData(String key,InstallAppData data) {
        long t10 = System.currentTimeMillis();
        // Null or empty keys and null data are ignored without error; a repeated key replaces the
        // earlier data.
        if (!TextUtils.isEmpty(key) && data != null) {
            installData.put(key, data);
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316710L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    public void onInstallData(InstallAppData data) {
        long t10 = System.currentTimeMillis();
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316710L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
    public void onPackageRemoved(String packageName) {
        long t10 = System.currentTimeMillis();
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316710L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

}
