/*
 * Network constants; TIMEOUT_OFFSET parses a decoded string and adds 100000, throwing at
 * initialization if the string is not numeric.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface NetConstants {

    interface Constants {
        String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        int TIMEOUT_OFFSET = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
