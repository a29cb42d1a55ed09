/*
 * Holds one API path string taken from StringDecoder at class initialization.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface UrlConstants {

    interface Paths {

        String API_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
