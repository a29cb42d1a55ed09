/*
 * Static helpers that read, write and remove string settings in one MMKV store. Each method takes
 * its key, and its value or default, from fields of a JSONObject. Each stored key is a decoded
 * string followed by the caller's key. Reads fall back to SharedPreferences, while writes and
 * removals touch only MMKV.
 */
package unnamed;

import com.syvetor.basis.utils.ContextUtils;
import com.syvetor.basis.utils.MmkvUtils;
import com.syvetor.basis.utils.SharedPreferencesUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class ConfigStore {

    private static final String STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 先从MMKV取值，取不到再从sp取，都没有则返回传入的默认值
     */
    public static String getConfigValue(JSONObject obj) {
        // optString returns an empty string when the field is absent, so a missing key still leads
        // to a lookup under the decoded part alone.
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String value = "";
        MMKV mmkv = MmkvUtils.getInstance().getMmkv(STORE_ID);
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }

        // 如果mmkv没取到，则从sp取，sp没有取到就用默认值
        if(defaultValue.equals(value)) {
            value = SharedPreferencesUtils.getInstance(ContextUtils.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return value;
    }

    /**
     * Returns MMKV's encode result, or false when the store is unavailable; SharedPreferences is
     * never written here.
     */
    public static boolean saveConfigValue(JSONObject obj) {
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvUtils.getInstance().getMmkv(STORE_ID);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }

    /**
     * Only the MMKV entry is removed, so an entry that getConfigValue reads from SharedPreferences
     * can still be returned after this call.
     */
    public static void removeConfigValue(JSONObject obj) {
        String key = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvUtils.getInstance().getMmkv(STORE_ID);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }
}
