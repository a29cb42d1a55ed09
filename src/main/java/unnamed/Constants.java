/*
 * Holds strings decoded from byte arrays once, when the interface is initialized. Interface fields
 * are implicitly public static final, including those in Keys.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants {
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface Keys {
        String keyOne = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
        String keyTwo = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String keyThree = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String keyFour = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    }
}
