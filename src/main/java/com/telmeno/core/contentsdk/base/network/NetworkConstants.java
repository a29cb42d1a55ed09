/*
 * Holds shared constants for the network layer: decoded default messages, plus negative error
 * codes that NetworkErrorMapper stores on the server errors it builds from caught exceptions.
 */
package com.telmeno.core.contentsdk.base.network;

import com.syvetor.vipgift.StringDecoder;

public interface NetworkConstants {
    String DEFAULT_MESSAGE = StringDecoder.decode(new byte[]{},new byte[]{});
    interface Messages {
        String DEFAULT_ERROR_MESSAGE = StringDecoder.decode(new byte[]{},new byte[]{});
    }
    /**
     * Each code is a distinct negative value, differing only in its last digit, from 1 to 5.
     */
    interface ErrorCodes {
        /**
         * 未知错误，如空指针错误等
         */
        int ERROR_UNKNOWN = -11110001;

        /**
         * 解析错误
         */
        int ERROR_JSON = -11110002;

        /**
         * 连接错误
         */
        int ERROR_CONNECT = -11110003;

        /**
         * 服务端无响应错误
         */
        int ERROR_TIMEOUT = -11110004;

        /**
         * 无法连接到网络错误
         */
        int ERROR_NETWORK = -11110005;
    }

}
