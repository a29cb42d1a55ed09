/*
 * Captures an ad statistics bean together with its package name and the time it was created, as
 * the input that AdInstallManager.addRecord accepts. create is the only way to build one and
 * returns null for a null bean or a null or empty package name, so every instance has a non-empty
 * package name. The creation time becomes the stored record's click time, which
 * AdClickRecord.isExpired measures from.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import com.syvetor.vipgift.StringDecoder;

public class PendingAdInstall {
    /**
     * Epoch milliseconds taken in create.
     */
    private final long createdAt;
    /**
     * Read from the bean once at construction, so this value stays fixed even if the bean's
     * package name is later changed.
     */
    private final String packageName;
    /**
     * Kept by reference; AdInstallManager.saveRecord serializes it to JSON for the stored record.
     */
    public final StatisticsAdBean bean;

    /**
     * TextUtils.isEmpty rejects both null and empty package names. Callers must handle the null
     * result, which addRecord ignores.
     */
    public static PendingAdInstall create(StatisticsAdBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316545L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return null;
        } else if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316545L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return null;
        } else {
            PendingAdInstall install = new PendingAdInstall(bean, System.currentTimeMillis());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316545L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return install;
        }
    }

    private PendingAdInstall(StatisticsAdBean statisticsAdBean, long createdAt) {
        this.createdAt = createdAt;
        this.packageName = statisticsAdBean.getAdAppPackageName();
        this.bean = statisticsAdBean;
    }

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

    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long createdAt = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316545L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return createdAt;
    }
}
