// GDT ad SDK stand-in (not served): the size asked of an express ad (dp).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
