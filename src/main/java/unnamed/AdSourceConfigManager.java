/*
 * Keeps one process-wide map from ad source ID strings to AdSourceIDConfig, loaded from
 * AdSourceConfigCache. init or initDefault has to run before getInstance, which throws
 * IllegalStateException until then. reset clears the current map and loads it again, and getConfig
 * and getConfigs read from whatever map is held at the time.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.loader.cache.AdSourceConfigCache;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

import com.syvetor.vipgift.StringDecoder;

/**
 *可以在初始化时缓存到内存中，有需要就从里面获取
 */
public class AdSourceConfigManager {
    public static final String TAG = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{});
    /**
     * Created only by init. getInstance never creates it.
     */
    private static AdSourceConfigManager instance;
    /**
     * Replaced as a whole by init with whatever the cache returns. getConfigs and getConfig both
     * handle a null value here.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    /**
     * Throws rather than creating the instance, so calling this before init is an error.
     */
    public static AdSourceConfigManager getInstance(){
        long currentTimeMillis = System.currentTimeMillis();
        if(null == instance){
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316544L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void initDefault(){
        long currentTimeMillis = System.currentTimeMillis();
        // Passes a null context. init never reads its context argument.
        init(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static void init(Context context){
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps the same instance across repeated calls, so references from earlier getInstance
        // calls stay valid while the map is swapped.
        if(null == instance){
            instance = new AdSourceConfigManager();
        }
        // Assigns the cache's map directly, with no merge, so entries from an earlier load do not
        // carry over.
        instance.configs = AdSourceConfigCache.getAdSourceConfigs();
        AppLogger.logDebug(TAG, StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}) + instance.configs.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset(){
        long currentTimeMillis = System.currentTimeMillis();
        if(null != instance){
            // Clears the map held now, so a caller still holding the result of getConfigs sees it
            // emptied.
            instance.configs.clear();
        }
        // initDefault creates the instance if it is missing, so reset also works as a first
        // initialization.
        initDefault();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSourceConfigManager() {
    }

    /**
     * Returns the live map, not a copy. When the map is null, a new empty map is returned but not
     * stored.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        Map<String, AdSourceIDConfig> tmpMap = null;
        long currentTimeMillis = System.currentTimeMillis();
        if(null != configs){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316544L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configs;
        }else{
            tmpMap = new HashMap<>();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316544L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmpMap;
        }
    }

    /**
     * Returns null both when no map is loaded and when the ID is absent. For example,
     * getConfig("210") with no "210" entry gives null.
     */
    public AdSourceIDConfig getConfig(String dmtAdSrcId){
        long currentTimeMillis = System.currentTimeMillis();
        if(null == configs){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316544L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if(!configs.containsKey(dmtAdSrcId)){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316544L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig result = configs.get(dmtAdSrcId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316544L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
