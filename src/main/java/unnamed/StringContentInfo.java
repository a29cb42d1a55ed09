/*
 * Wraps one String as a ContentInfo. getValue returns that String unchanged and prints the time
 * the read took only when it exceeds a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class StringContentInfo implements ContentInfo {

    /**
     * The constructor does not check its argument, so this field may hold null, and getValue then
     * returns null.
     */
    private final String value;

    public StringContentInfo(String value) {
        this.value = value;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String result = this.value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
