/*
 * Static helpers that let an activity draw under the status bar, color the bar or its icons, and
 * shift or resize views by the bar's height. One cached height in statusBarHeight is shared by
 * every activity: getStatusBarHeight fills it on first use, and each offset, padding and height
 * helper reads it through that call. Window changes branch on API level: 21 and up use window
 * flags and setStatusBarColor, 19 and 20 fall back to StatusBarTintHelper, which lays a colored
 * view over the top of the decor view, and below 19 nothing changes.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

public class StatusBarUtil2 {

    /**
     * Zero means not yet measured; once positive it is kept for the process and never re-read,
     * even for another activity or orientation.
     */
    private static int statusBarHeight = 0;

    /**
     * 缓存状态栏高度
     */
    public static void cacheStatusBarHeight(Activity act) {
        // A positive cached value skips both the frame measurement and the resource lookup.
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The visible frame's top edge is the space the status bar takes; before the decor
            // view is laid out, or when the window draws under the bar, it can be 0, which sends
            // the code to the fallback below.
            statusBarHeight = rect.top;
            if (statusBarHeight <= 0) {
                Resources res = act.getResources();
                // The fallback reads a dimension by name from resources, with name, type and
                // package all produced by StringDecoder, and the result is cached as is.
                int resId = res.getIdentifier(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                statusBarHeight = res.getDimensionPixelSize(resId);
            }
        }
    }

    /**
     * Get the height of the status bar in physical pixels.
     * Status bar height will be cached after execution
     *
     * @param activity main activity
     * @return status bar height in physical pixels
     */
    public static int getStatusBarHeight(Activity activity) {
        // Get status bar height from cache
        if (statusBarHeight <= 0) {
            cacheStatusBarHeight(activity);
        }
        // Return result
        return statusBarHeight;
    }

    /**
     * Set full screen + transparent status bar
     *
     * @param activity             main activity object
     * @param fontIconDark         Status bar icon and text are set to dark (API 23+)
     * @param statusBarLightColor  the status bar color from API 23 on
     * @param statusBarNormalColor the status bar color below API 23
     */
    public static void setTranslucentStatusBar(
            Activity activity, boolean fontIconDark,
            int statusBarLightColor, int statusBarNormalColor) {
        Window window = activity.getWindow();
        // On API 21 and up the translucent flag is cleared and the content is laid out behind the
        // bar instead; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take
        // effect.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces the whole system UI flag set, so a light-status-bar flag set earlier
            // is dropped; setLightStatusBarOn therefore has to run after it, as it does below.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Dark icons exist only from API 23, so the light color is used only there; API 21 and
            // 22 get statusBarNormalColor since their icons stay light.
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(statusBarLightColor);
                if (fontIconDark) {
                    setLightStatusBarOn(activity);
                }
            } else {
                window.setStatusBarColor(statusBarNormalColor);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            // The flag must be added before the helper is built, because its constructor reads
            // FLAG_TRANSLUCENT_STATUS from the window attributes and adds a tint view only when it
            // finds it set.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Any exception while building or tinting is swallowed, leaving the bar translucent
            // but untinted.
            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setStatusTintVisible(true);
                tintHelper.setStatusBarTintColor(statusBarNormalColor);
            } catch (Exception ignore) { }
        }
    }

    /**
     * 把状态栏图标和文字设置为深色
     *
     * @param activity Activity
     */
    public static void setLightStatusBarOn(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            // ORs into the current flags, so layout flags set earlier, such as LAYOUT_FULLSCREEN,
            // are kept.
            window.getDecorView().setSystemUiVisibility(
                    window.getDecorView().getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    /**
     * 把状态栏图标和文字设置为浅色
     *
     * @param activity Activity
     */
    public static void setLightStatusBarOff(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            // Clears only the light bit with AND NOT, leaving every other flag as it was.
            window.getDecorView().setSystemUiVisibility(
                    window.getDecorView().getSystemUiVisibility()
                            & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }
    }

    /**
     * @return 状态栏文字和图标是否为深色
     */
    public static boolean isLightStatusBar(Activity activity) {
        boolean isLight = false;
        // The flag does not exist below API 23, so there the answer is always false.
        if (Build.VERSION.SDK_INT >= 23) {
            isLight = (activity.getWindow().getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return isLight;
    }

    /**
     * Activity 全屏显示，并且状态栏全透明
     *
     * @param activity Activity
     */
    public static void setFullScreenTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Same flag sequence as setTranslucentStatusBar but with a transparent color, so the
            // content shows through the bar.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    // On API 19 and 20 this only hides a tint view; the helper adds one only if
                    // the window already has the translucent status flag, which this method does
                    // not set.
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                    tintHelper.setStatusTintVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 【适合 Activity】
     * 通过修改顶部偏移的方式，避免内容被状态栏覆盖
     *
     * @param activity Activity
     */
    public static void offsetContentByStatusBar(Activity activity) {
        // 状态栏高度
        int statusBarHeight = getStatusBarHeight(activity);
        // Activity 布局
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                // Expects the first child of the content frame to carry FrameLayout.LayoutParams;
                // other layout params make this cast throw ClassCastException, which is not caught
                // here.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                // The margin is set, not added, so calling twice still leaves one bar height, e.g.
                // 24 px stays 24 px.
                params.topMargin = statusBarHeight;
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * 【适合 实现类似状态栏的自定义顶栏 view】
     * 改变 顶部 View 的 topMargin
     *
     * @param viewTop 顶部 View
     */
    public static <T extends ViewGroup.MarginLayoutParams> void applyStatusBarMargin(Activity activity, View viewTop) {
        // 给顶部 View 设置向下偏移
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // The cast to T is unchecked; if the view's params are not MarginLayoutParams it fails
            // and the catch below only prints the stack trace.
            T param = (T) viewTop.getLayoutParams();
            param.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变 顶部 View 的 topPadding
     *
     * @param viewTop 顶部 View
     */
    public static void applyStatusBarPadding(Activity activity, View viewTop) {
        // 给顶部 View 设置向下偏移
        try {
            // Top padding is replaced by the bar height rather than added to it, so any earlier
            // top padding is lost while the other three sides keep their values.
            int statusBarHeight = getStatusBarHeight(activity);
            // 设置 topPadding 后，viewTop 也会变高。
            viewTop.setPadding(
                    viewTop.getPaddingLeft(), statusBarHeight,
                    viewTop.getPaddingRight(), viewTop.getPaddingBottom()
            );
            // 触发重新布局，改变大小
            viewTop.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 【适合 实现类似状态栏的自定义顶栏 view】
     * 改变 顶部 View 的 高度
     *
     * @param viewTop 顶部 View
     */
    public static void applyStatusBarHeightToView(Activity activity, View viewTop) {
        // Passing 0 makes the view exactly as tall as the status bar.
        setViewHeightWithStatusBar(activity, viewTop, 0);
    }

    /**
     * 【适合 实现类似状态栏的自定义顶栏 view】
     * 重设设置 顶部 View 的高度：高度 = 状态栏高度 + otherHeight
     *
     * @param viewTop 顶部 View
     * @param otherHeight 状态栏以外的高度
     */
    public static void setViewHeightWithStatusBar(Activity activity, View viewTop, int otherHeight) {
        // 给顶部 View 加上状态栏高度
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams param = viewTop.getLayoutParams();
            // Example: otherHeight 56 px with a 63 px bar gives 119 px; a view with no layout
            // params throws here and is only logged by the catch.
            param.height = otherHeight + statusBarHeight;
            viewTop.setLayoutParams(param);
            // 触发重新布局，改变大小
            viewTop.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复 {@link #offsetContentByStatusBar(Activity)} 对顶部的偏移
     *
     * @param activity Activity
     */
    public static void revertContentOffset(Activity activity) {
        // 状态栏高度
        int statusBarHeight = getStatusBarHeight(activity);
        // Activity 布局
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View child = ((ViewGroup) contentView).getChildAt(0);
            if (child != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Subtracts only when the margin is at least one bar height, so it never goes
                // negative: 24 with a 24 px bar becomes 0, while 10 stays 10.
                if (params != null && params.topMargin >= statusBarHeight) {
                    params.topMargin -= statusBarHeight;
                    child.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                // This sets only the color; it shows only when the window has
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setTranslucentStatusBar and
                // setFullScreenTransparent add.
                window.setStatusBarColor(color);
            } else {
                try {
                    // Each call builds a new helper, and each helper adds its own tint view to the
                    // decor view when the window is translucent.
                    StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                    tintHelper.setStatusTintVisible(true);
                    tintHelper.setStatusBarTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
