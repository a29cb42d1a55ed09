/*
 * Obtains an MMKV instance for the given mmap id by delegating to MmkvFactory and returns it
 * unchanged; whether instances are reused or created per call depends on that factory.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import com.telmeno.core.base.utils.MmkvFactory;
import com.syvetor.vipgift.StringDecoder;

public class MmkvHelper {
    public static MMKV openMmkv(String mmapID) {
        long start = System.currentTimeMillis();
        MMKV mmkv = MmkvFactory.getMmkv(mmapID);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
