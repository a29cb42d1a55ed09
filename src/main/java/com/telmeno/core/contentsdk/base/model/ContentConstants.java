/*
 * Holds string keys for headers, parameters, URLs and paths, grouped in nested interfaces. Each
 * key is produced by a StringDecoder call when its interface is initialized, next to two plain
 * values.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

public interface ContentConstants {
    interface HeaderKeys {
        /**
         * Fields in an interface are implicitly public static final. Because their values come
         * from a method call, each nested interface runs its decodes only on its first use.
         */
        String headerOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String headerTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ParamKeys {
        String paramOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface UrlKeys {
        String urlOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface PathKeys {
        String pathOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Always the decimal text "2147483647". Being built by a call, it is not a compile-time
     * constant.
     */
    String maxIntText = String.valueOf(Integer.MAX_VALUE);
    /**
     * A compile-time constant, inlined into callers, so changing it requires recompiling every
     * class that reads it.
     */
    int codeLimit = 1090;
}
