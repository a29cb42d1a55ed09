/*
 * Holds route string constants, each produced by StringDecoder.decode from a pair of byte arrays
 * when the interface is first initialized, so callers refer to routes by these names.
 */
package com.syvetor.drama.router;

import com.syvetor.vipgift.StringDecoder;

/**
 * Interface fields are implicitly public, static and final, so each value is fixed once decoded.
 */
public interface RouterPaths {
    String ROUTE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_E = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_G = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_H = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_I = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_J = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_K = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROUTE_L = StringDecoder.decode(new byte[]{}, new byte[]{});
}
