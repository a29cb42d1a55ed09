/*
 * A mutable cache entry whose natural order sorts a list best first. The file name breaks ties, so
 * entries with equal eCPM keep a fixed order.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** A loaded ad waiting in the cache; ordered by eCPM, highest first. */
public class ValidCache implements Comparable<ValidCache> {
    private String fileName;
    private double ecpm;
    private double price;
    private String value;
    private String cacheValue;

    public ValidCache() {
    }

    public ValidCache(String fileName, double ecpm) {
        this.fileName = fileName;
        this.ecpm = ecpm;
        // The two-argument constructor starts price equal to ecpm. setPrice can change price
        // later, and compareTo never reads it.
        this.price = ecpm;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCacheValue() {
        return cacheValue;
    }

    public void setCacheValue(String cacheValue) {
        this.cacheValue = cacheValue;
    }

    @Override
    public int compareTo(ValidCache o) {
        // The arguments are swapped so that a higher eCPM sorts first. With this at 2.0 and o at
        // 1.5, c = compare(1.5, 2.0) = -1, which puts this entry first.
        int c = Double.compare(o.ecpm, ecpm);
        if (c != 0) {
            return c;
        }
        // A null file name counts as "", so on an eCPM tie it sorts before any named entry and no
        // null name reaches compareTo.
        String a = fileName == null ? "" : fileName;
        String b = o.fileName == null ? "" : o.fileName;
        return a.compareTo(b);
    }

    @Override
    public String toString() {
        return fileName + ":" + ecpm;
    }
}
