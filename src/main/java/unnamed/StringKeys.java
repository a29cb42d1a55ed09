/*
 * Holds seven label strings in the nested Labels interface; interface fields are implicitly public
 * static final, so each StringDecoder.decode call runs once, when Labels is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 字符串常量接口
 */
interface StringKeys {

    /**
     * Reached as StringKeys.Labels.labelA and so on, and only from package unnamed, since
     * StringKeys is package-private.
     */
    interface Labels {
        String labelA = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );

        String labelB = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );

        String labelC = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );

        String labelD = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );

        String labelE = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );

        String labelF = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );

        String labelG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }
}
