/*
 * Holds one ad click that is waiting for an install: the advertised app's package name, the click
 * time in epoch milliseconds, and the ad's statistics data as a JSON string. Gson writes
 * packageName and clickTime under the keys adAppPackageName and clickTime, and beanJson under its
 * field name, so a stored map of records reads back through the same mapping. AdInstallManager
 * builds these from PendingAdInstall, keys them by package name and uses isExpired to decide when
 * to drop one.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import com.syvetor.vipgift.StringDecoder;

public class AdClickRecord {
    /**
     * Persisted JSON is read back through this key, so changing it would leave previously stored
     * records with a null package name.
     */
    @SerializedName("adAppPackageName")
    private String packageName;
    /**
     * Epoch milliseconds copied from PendingAdInstall.getCreatedAt; isExpired measures age from
     * this value.
     */
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * The ad statistics bean as JSON text, so the record can be persisted and later parsed back
     * into a bean when the install is seen; may be null, in which case no install is reported.
     */
    private String beanJson;

    public String getPackageName() {
        long start = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return packageName;
    }

    public void setPackageName(String packageName) {
        long start = System.currentTimeMillis();
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    public String getBeanJson() {
        long start = System.currentTimeMillis();
        String beanJson = this.beanJson;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return beanJson;
    }

    public void setBeanJson(String beanJson) {
        long start = System.currentTimeMillis();
        this.beanJson = beanJson;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * The boundary is inclusive: 259200000 = 3 × 24 × 60 × 60 × 1000, so a click at time 0 is
     * still live at 259199999 and expired at 259200000. A click time of 0 makes any current clock
     * reading count as expired.
     */
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // Expired once three days have passed since the click
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000L;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return expired;
    }

    @Override // java.lang.Object
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + this.packageName + '\'' + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + this.clickTime + '}';
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;
    }
}
