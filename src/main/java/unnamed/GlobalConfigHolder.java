/*
 * Wraps a GlobalConfigBean given at construction and answers whether ad frequency control is
 * switched on.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class GlobalConfigHolder {
    private final GlobalConfigBean config;

    public GlobalConfigHolder(GlobalConfigBean config) {
        // The config may be null; isAdFrequencyEnabled then reports false.
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        long startTime = System.currentTimeMillis();
        GlobalConfigBean result = this.config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316699L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isAdFrequencyEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled;
        // Each link is null-checked in order before enableStatus is read. Only the value 1
        // enables, so 0 or 2 give false.
        if (this.getConfig() != null && this.getConfig().adFrequencyConfig != null && this.getConfig().adFrequencyConfig.enableStatus == 1) {
            enabled = true;
        } else {
            enabled = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316699L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }
}
