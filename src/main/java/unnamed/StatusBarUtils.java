/*
 * Adjusts an Activity's status bar, choosing by API level between translucent-status flags, an
 * explicit bar color and a tint helper, and computes the status bar height for placeholder views.
 * The height is looked up through reflection, then a named dimension resource, then a 36 dp
 * default, and is kept in a static cache that later calls reuse once it is positive. Every method
 * times itself and prints the elapsed milliseconds with a decoded suffix only when they exceed a
 * fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {
    /**
     * 缓存的状态栏高度（像素）
     */
    private static int cachedStatusBarHeight;
    /**
     * Fallback height in dp; dpToPx turns 36 into 72 px at density 2 (36 × 2 + 0.5 = 72.5,
     * truncated).
     */
    private static final int DEFAULT_STATUS_BAR_DP = 36;

    /**
     * 获取默认状态栏高度（像素）
     */
    private static int getDefaultStatusBarHeight() {
        long __t = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(DEFAULT_STATUS_BAR_DP);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置透明状态栏
     */
    public static void setTranslucentStatus(Activity activity) {
        long __t = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // On API 21+ the translucent-status flag (67108864) is cleared, the decor view is
                // laid out fullscreen and stable (1280), FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                // (Integer.MIN_VALUE) is added and the bar color is set fully transparent; API
                // 19–20 only get the translucent flag, and older levels are left unchanged.
                if (Build.VERSION.SDK_INT >= 21) {
                    window.clearFlags(67108864);
                    window.getDecorView().setSystemUiVisibility(1280);
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    window.addFlags(67108864);
                }
            }
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏透明
     */
    public static void setStatusBarTranslucent(Activity activity, boolean isTranslucent) {
        long __t = System.currentTimeMillis();
        if (activity == null) {
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001317298L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Non-translucent means dark: applyStatusBarColor gets a transparent color, dark icons,
        // and, for levels where the icon flag is not applied, a default of 0x33000000, which is
        // black at alpha 51 of 255; translucent passes 0 for both colors and no dark icons.
        boolean darkStatusBar = !isTranslucent;
        applyStatusBarColor(activity, darkStatusBar, 0, darkStatusBar ? 0x33000000 : 0);
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度（像素）
     */
    public static int getStatusBarHeight(Resources resources) {
        long __t = System.currentTimeMillis();
        if (resources == null) {
            // A null Resources gets the dp default without storing it, so a later call with real
            // Resources still performs the lookup.
            int result = getDefaultStatusBarHeight();
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001317298L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Lookups run only while the cache is zero or negative; each later stage runs only if
            // the previous one left it there.
            if (cachedStatusBarHeight <= 0) {
                try {
                    // The class and field names are decoded strings; the field is read from a
                    // fresh instance, parsed as an int resource id and resolved to pixels, and any
                    // failure is printed and leaves the cache unchanged.
                    Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object obj = clazz.newInstance();
                    Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int fieldValue = Integer.parseInt(field.get(obj).toString());
                    cachedStatusBarHeight = resources.getDimensionPixelSize(fieldValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (cachedStatusBarHeight <= 0) {
                // readStatusBarHeightResource returns -1 when the identifier is not found, so the
                // default below still applies.
                cachedStatusBarHeight = readStatusBarHeightResource(resources);
            }
            if (cachedStatusBarHeight <= 0) {
                cachedStatusBarHeight = getDefaultStatusBarHeight();
            }
            int result = cachedStatusBarHeight;
            long __d = System.currentTimeMillis() - __t;
            if (__d > 1692001317298L) {
                System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 从资源读取状态栏高度
     */
    private static int readStatusBarHeightResource(Resources resources) {
        long __t = System.currentTimeMillis();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 for an unknown name, which is mapped to -1 so the callers' <= 0
        // checks treat it as missing.
        int result = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取状态栏高度（兼容低版本）
     */
    public static int getStatusBarHeightCompat(Resources resources) {
        long __t = System.currentTimeMillis();
        // Below KitKat this returns 0 and never touches the cache.
        int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getStatusBarHeight(resources) : 0;
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置状态栏颜色
     */
    public static void applyStatusBarColor(Activity activity, boolean isTranslucent, int color, int defaultColor) {
        long __t = System.currentTimeMillis();
        Window window = activity.getWindow();
        // Same window flag setup as setTranslucentStatus on API 21+, but the color depends on
        // level: API 23+ uses color and may add dark icons, while 21–22 use defaultColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(color);
                if (isTranslucent) {
                    setDarkStatusIcons(activity);
                }
            } else {
                window.setStatusBarColor(defaultColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the bar is made translucent and StatusBarTintHelper paints defaultColor
            // behind it; if the helper throws, only the translucent flag remains.
            window.addFlags(67108864);
            try {
                StatusBarTintHelper tint = new StatusBarTintHelper(activity);
                tint.setStatusTintVisible(true);
                tint.setStatusBarTintColor(defaultColor);
            } catch (Exception ignored) {
                // 无法设置状态栏颜色
            }
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏图标为深色
     */
    public static void setDarkStatusIcons(Activity activity) {
        long __t = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs in SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (8192) so existing visibility flags, such as
            // the 1280 set earlier, are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏高度（用于填充视图）
     */
    public static void setStatusBarPlaceholderHeight(Context context, View statusBarView) {
        long __t = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // Without layout params the view is left as it is, though the height is still computed
            // and cached.
            if (params != null) {
                params.height = statusBarHeight;
                statusBarView.setLayoutParams(params);
            }
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置全屏标志
     */
    public static void setFullScreenFlag(Window window) {
        long __t = System.currentTimeMillis();
        // Before KitKat FLAG_FULLSCREEN (1024) hides the status bar; from KitKat on the
        // translucent-status flag is set instead, so content draws beneath a still visible bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(1024, 1024);
        } else {
            window.setFlags(67108864, 67108864);
        }
        long __d = System.currentTimeMillis() - __t;
        if (__d > 1692001317298L) {
            System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
