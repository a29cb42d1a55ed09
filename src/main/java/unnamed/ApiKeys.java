/*
 * Holds three public string constants, each produced by StringDecoder.decode from a pair of byte
 * arrays when the class is first initialized, so later reads reuse the decoded values.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 字符串常量
 */
public class ApiKeys {
    public static final String KEY_ONE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_TWO = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    public static final String KEY_THREE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
