/*
 * Converts between dp and px using a display density read once from the system Resources when the
 * class loads; both conversions scale, add 0.5 and truncate to int.
 */
package unnamed;

import android.content.res.Resources;

import com.syvetor.vipgift.StringDecoder;

/**
 * 密度/尺寸转换工具类
 */
public class DensityUtils {
    
    /** 屏幕密度缓存 */
    private static float density = 1f;
    
    static {
        // If the system Resources is unavailable, density stays at 1, so dp and px then convert
        // one to one.
        Resources system = Resources.getSystem();
        if (system != null) {
            density = system.getDisplayMetrics().density;
        }
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(float dp) {
        long __t = System.currentTimeMillis();
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px; the truncation rounds half up
        // for non-negative values.
        int px = (int) (dp * density + 0.5f);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    /**
     * px 转 dp
     */
    public static int pxToDp(float px) {
        long __t = System.currentTimeMillis();
        // Example: 100 px at density 3 gives 33.33 + 0.5 = 33.83, truncated to 33 dp.
        int dp = (int) (px / density + 0.5f);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }
}
