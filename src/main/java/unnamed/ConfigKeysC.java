/*
 * Holds fourteen String constants, keyA through keyN. Each is built by StringDecoder.decode from a
 * pair of byte arrays and is fixed once the interface initializes.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ConfigKeysC {
    /**
     * Interface fields are implicitly public static final. Each decode call therefore runs once,
     * on first use of the interface, and a failure there would surface as an initialization error
     * for the whole interface.
     */
    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyH = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyI = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyK = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyL = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyM = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
