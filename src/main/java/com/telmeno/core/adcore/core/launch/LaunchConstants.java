/*
 * Holds the launch code's string keys: two top-level keys, one nested key and twenty-eight event
 * keys. Each key is computed by a method call when the interface is initialised.
 */
package com.telmeno.core.adcore.core.launch;

import com.syvetor.vipgift.StringDecoder;

/**
 * Interface fields are implicitly public, static and final. Any class that implements or names
 * this interface reads the same shared values.
 */
public interface LaunchConstants {
    /**
     * A method result is not a compile-time constant, so callers do not get it inlined. They read
     * it at run time, and the first such read initialises the interface.
     */
    String primaryLaunchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryLaunchKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nested interfaces are implicitly static, so this key is reached as
     * LaunchConstants.SecondaryLaunchConstants.nestedLaunchKey. It is initialised separately from
     * the outer keys.
     */
    interface SecondaryLaunchConstants {
        String nestedLaunchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The letter names say nothing about meaning, so find every use of a key before changing its
     * value. Two keys holding equal values would become indistinguishable to code that compares
     * them.
     */
    interface LaunchEventConstants {
        String eventKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyF = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyI = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyJ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyM = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyN = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyP = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyQ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyS = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyU = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyV = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyZ = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyUpperA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKeyUpperB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
