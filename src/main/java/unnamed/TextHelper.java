/*
 * Passes its input to TextConverter.convert and returns that result, timing the call.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class TextHelper {

    public static String convertText(String str) {
        long dc = System.currentTimeMillis();
        try {
            return TextConverter.convert(str);
        } finally {
            dc = System.currentTimeMillis() - dc;
            // The elapsed time is printed only above a fixed threshold.
            if (dc > 1692001317289L) {
                System.out.println(dc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
