/*
 * Reads and writes one boolean flag in a PreferenceStore that each instance creates with a decoded
 * store name. Both methods use the same decoded key. Each call prints its elapsed milliseconds
 * when they pass a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.j;

public class TimedBooleanStore {
    private final PreferenceStore store = new PreferenceStore(
            j.j(), 
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    
    public boolean readFlag() {
        long startTime = System.currentTimeMillis();
        // true is passed as the second argument together with the key.
        boolean result = this.store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1692001316800L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    
    public void writeFlag(boolean flag) {
        long startTime = System.currentTimeMillis();
        // Writes under the same decoded key that readFlag reads.
        this.store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long duration = System.currentTimeMillis() - startTime;
        
        if (duration > 1692001316800L) {
            System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
