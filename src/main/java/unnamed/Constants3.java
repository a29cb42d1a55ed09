/*
 * Holds one default string, decoded once when the nested interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants3 {

    interface Defaults {

        String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
