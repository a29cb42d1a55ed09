// GDT ad SDK stand-in (not served): the price data every ad carries.
package com.qq.e.comm.pi;

public interface AdData {
    /** Price in cents; -1 when the ad has none (no bid). */
    int getECPM();

    String getECPMLevel();
}
