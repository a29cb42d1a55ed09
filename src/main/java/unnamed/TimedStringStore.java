/*
 * Stores and returns one string in a PreferenceStore under a single decoded key that readValue and
 * writeValue share. Each call prints its elapsed time when it passes a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.j;

public class TimedStringStore {
   private final PreferenceStore store = new PreferenceStore(
            j.j(), 
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    
    public String readValue() {
        long startTime = System.currentTimeMillis();
        // The value is returned just as getString gives it. Unlike TimedJsonStore.readJson, there
        // is no null or empty handling here.
        String result = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1692001316800L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    
    public void writeValue(String value) {
        long startTime = System.currentTimeMillis();
        this.store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1692001316800L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
