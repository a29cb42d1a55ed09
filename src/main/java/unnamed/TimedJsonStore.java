/*
 * Keeps one JSONObject in a PreferenceStore as text under a single decoded key. writeJson stores
 * json.toString(), and readJson parses that text back into an object. Both calls print their
 * elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.j;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedJsonStore {
    private final PreferenceStore store = new PreferenceStore(
            j.j(), 
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject readJson() {
        long startTime = System.currentTimeMillis();
        String jsonStr = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An absent or empty stored string yields a fresh empty object. Otherwise result stays
        // null until parsing succeeds.
        JSONObject result = TextUtils.isEmpty(jsonStr) ? new JSONObject() : null;
        
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                result = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1692001316800L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void writeJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1692001316800L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
