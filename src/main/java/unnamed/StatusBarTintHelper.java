package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

/**
 * Class that sets the translucent status bar background.
 * 版本兼容用的设置类
 */
public class StatusBarTintHelper {

    /**
     * The default tint color for the system bars.
     */
    public static final int shadeColor = 0x99000000;

    /**
     * Value read reflectively in the static block; overrides the navigation bar resource flag.
     */
    private static String navBarOverride;

    /**
     * The SystemBarConfig instance.
     */
    private final SystemBarConfig config;

    /**
     * The View in the status bar.
     */
    private View statusTintView;

    /**
     * The View in the navigation bar.
     */
    private View navTintView;

    /**
     * Flag for the status bar tint.
     */
    private boolean statusTintVisible;

    /**
     * Flag for the navigation bar tint.
     */
    private boolean navTintVisible;

    /**
     * If the device supports the translucent status bar.
     */
    private boolean hasTranslucentStatus;

    /**
     * If the device supports the translucent navigation bar.
     */
    private boolean hasTranslucentNav;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                method.setAccessible(true);
                navBarOverride = (String) method.invoke(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e) {
                navBarOverride = null;
            }
        }
    }

    /**
     * Constructor. This will read the status bar height and navigation bar height.
     * It will not require any permission and support the devices before Android 4.4.
     */
    public StatusBarTintHelper(Activity activity) {
        // 寻找 View 树根
        Window mainWin = activity.getWindow();

        // ViewGroup 转型，addView 的时候需要 FrameLayout.LayoutParams 类型参数
        ViewGroup viewTree = (ViewGroup) mainWin.getDecorView();

        // 兼容 API 19+
        if (Build.VERSION.SDK_INT >= 19) {
            // 获取窗口的属性:是否透明状态栏、导航栏？
            TypedArray typed = activity.obtainStyledAttributes(
                    new int[]{
                            android.R.attr.windowTranslucentStatus,
                            android.R.attr.windowTranslucentNavigation
                    }
            );
            try {
                hasTranslucentStatus = typed.getBoolean(0, false);
                hasTranslucentNav = typed.getBoolean(1, false);
            } finally {
                typed.recycle();
            }

            // 获取窗口的 flag: layoutParams.flags
            WindowManager.LayoutParams wLayout = mainWin.getAttributes();
            if ((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS & wLayout.flags) != 0) {
                hasTranslucentStatus = true;
            }
            if ((WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION & wLayout.flags) != 0) {
                hasTranslucentNav = true;
            }
        }

        config = new SystemBarConfig(activity, hasTranslucentStatus, hasTranslucentNav);

        // Check navigation bar
        if (!config.hasNavBar()) {
            hasTranslucentNav = false;
        }

        // Add tint view to screen content view
        // 一开始创建的时候是隐藏状态
        if (hasTranslucentStatus) {
            addStatusTintView(activity, viewTree);
        }
        if (hasTranslucentNav) {
            addNavTintView(activity, viewTree);
        }
    }

    /**
     * Show or hide the status bar tint view
     */
    public void setStatusTintVisible(boolean visible) {
        statusTintVisible = visible;
        if (hasTranslucentStatus) {
            statusTintView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Show or hide the navigation bar tint view
     */
    public void setNavTintVisible(boolean visible) {
        navTintVisible = visible;
        if (hasTranslucentNav) {
            navTintView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Apply the specified color tint to all system UI bars.
     *
     * @param color The color of the background tint.
     */
    public void setStatusBarTintColor(int color) {
        this.applyStatusBarBackgroundColor(color);
        this.applyNavBarBackgroundColor(color);
    }

    /**
     * Apply the specified drawable or color resource to all system UI bars.
     *
     * @param res The identifier of the resource.
     */
    public void setTintColor(int res) {
        this.applyStatusBarBackgroundResource(res);
        this.applyNavBarBackgroundResource(res);
    }

    /**
     * Apply the specified drawable to all system UI bars.
     *
     * @param drawable The drawable to use as the status bar background.
     */
    public void setTintDrawable(Drawable drawable) {
        this.applyStatusBarBackgroundDrawable(drawable);
        this.applyNavBarBackgroundDrawable(drawable);
    }

    /**
     * Apply the specified alpha to all system UI bars.
     *
     * @param alpha The alpha to use
     */
    public void setTintAlpha(float alpha) {
        this.applyStatusBarAlpha(alpha);
        this.applyNavBarAlpha(alpha);
    }

    /**
     * Apply the specified color tint to the status bar.
     *
     * @param color The color of the background tint.
     */
    public void applyStatusBarBackgroundColor(int color) {
        if (hasTranslucentStatus) {
            statusTintView.setBackgroundColor(color);
        }
    }

    /**
     * @param res The identifier of the resource.
     */
    public void applyStatusBarBackgroundResource(int res) {
        if (hasTranslucentStatus) {
            statusTintView.setBackgroundResource(res);
        }
    }

    /**
     * Apply the specified drawable to the status bar.
     *
     * @param drawable The drawable to use as the status bar background.
     */
    public void applyStatusBarBackgroundDrawable(Drawable drawable) {
        if (hasTranslucentStatus) {
            statusTintView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * @param alpha The alpha value of the tint view
     */
    public void applyStatusBarAlpha(float alpha) {
        if (hasTranslucentStatus && Build.VERSION.SDK_INT >= 11) {
            statusTintView.setAlpha(alpha);
        }
    }

    /**
     * @param color The color of the background tint.
     */
    public void applyNavBarBackgroundColor(int color) {
        if (hasTranslucentNav) {
            navTintView.setBackgroundColor(color);
        }
    }

    /**
     * @param resId The identifier of the resource.
     */
    public void applyNavBarBackgroundResource(int resId) {
        if (hasTranslucentNav) {
            navTintView.setBackgroundResource(resId);
        }
    }

    /**
     * @param drawable The drawable to use as the navigation bar background.
     */
    public void applyNavBarBackgroundDrawable(Drawable drawable) {
        if (hasTranslucentNav) {
            navTintView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * @param alpha The alpha value of the tint view
     */
    public void applyNavBarAlpha(float alpha) {
        if (hasTranslucentNav && Build.VERSION.SDK_INT >= 11) {
            navTintView.setAlpha(alpha);
        }
    }

    /**
     * Get the system bar config to obtain some properties about the bars.
     * @see SystemBarConfig
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * Is the status bar tint visible.
     */
    public boolean isStatusTintVisible() {
        return statusTintVisible;
    }

    /**
     * Is the navigation bar tint visible.
     */
    public boolean isNavTintVisible() {
        return navTintVisible;
    }

    /**
     * Add the tint view to status bar content view.
     */
    private void addStatusTintView(Context context, ViewGroup viewTree) {
        statusTintView = new View(context);
        FrameLayout.LayoutParams statusLayoutPar =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());

        // 重力指向图层的顶部
        statusLayoutPar.gravity = Gravity.TOP;
        if (hasTranslucentNav && !config.isLargeScreen()) {
            // 导航栏在右侧时，给它留出位置
            statusLayoutPar.rightMargin = config.getNavBarWidth();
        }
        statusTintView.setLayoutParams(statusLayoutPar);
        statusTintView.setBackgroundColor(shadeColor);
        statusTintView.setVisibility(View.GONE);

        viewTree.addView(statusTintView);
    }

    /**
     * Add the tint view to navigation bar content view.
     * 使用 FrameLayout 布局实现图层
     */
    private void addNavTintView(Context context, ViewGroup viewTree) {
        navTintView = new View(context);

        FrameLayout.LayoutParams navLayoutPar;
        if (config.isLargeScreen()) {
            navLayoutPar = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            navLayoutPar.gravity = Gravity.BOTTOM;
        } else {
            navLayoutPar = new FrameLayout.LayoutParams(config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            navLayoutPar.gravity = Gravity.RIGHT;
        }
        navTintView.setLayoutParams(navLayoutPar);
        navTintView.setBackgroundColor(shadeColor);
        navTintView.setVisibility(View.GONE);

        viewTree.addView(navTintView);
    }

    /**
     * Class which describes system bar sizes.
     */
    public static class SystemBarConfig {

        private static final String STATUS_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_WIDTH_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String SHOW_NAV_BAR_RES_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean hasNavBar;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean isPortrait;
        private final float smallestWidthDp;
        private final boolean translucentStatus;
        private final boolean translucentNav;

        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();

            // 当前是不是竖屏
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

            smallestWidthDp = getSmallestWidthDp(activity);
            statusBarHeight = getDimenPixelSize(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = measureActionBarHeight(activity);
            navBarHeight = measureNavBarHeight(activity);
            navBarWidth = measureNavBarWidth(activity);
            hasNavBar = (navBarHeight > 0);

            translucentStatus = translucentStatusBar;
            translucentNav = traslucentNavBar;
        }

        private boolean checkHasNavBar(Context activity) {
            Resources res = activity.getResources();
            int resId = res.getIdentifier(SHOW_NAV_BAR_RES_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resId != 0) {
                boolean hasNav = res.getBoolean(resId);

                // check override flag (see static block)
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(navBarOverride)) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(navBarOverride)) {
                    hasNav = true;
                }

                return hasNav;
            } else {
                // fallback
                return !ViewConfiguration.get(activity).hasPermanentMenuKey();
            }
        }

        /**
         * Get the dimension from the application resources.
         * @param res the resources.
         * @param name the dimension name.
         * @return the value of the specified dimension.
         */
        private int getDimenPixelSize(Resources res, String name) {
            int resId = res.getIdentifier(
                    name, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (resId > 0) {
                return res.getDimensionPixelSize(resId);
            }
            return 0;
        }

        /**
         * Get the smallest width of the screen in dp.
         * @param activity Activity
         */
        private float getSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 16) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        /**
         * Get the ActionBar height.
         * @return action bar height in pixels
         */
        private int measureActionBarHeight(Context context) {
            if (Build.VERSION.SDK_INT >= 14) { // >= ICS_MR0
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            } else {
                return 0; // don't support ActionBar before ICS_MR0
            }
        }

        /**
         * Get the navigation bar height.
         * this API is available from level 14
         * @return navigation bar height
         */
        private int measureNavBarHeight(Context activity) {
            Resources res = activity.getResources();
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(activity)) {
                return getDimenPixelSize(res, isPortrait ? NAV_BAR_HEIGHT_RES_NAME : NAV_BAR_HEIGHT_LANDSCAPE_RES_NAME);
            } else {
                return 0;
            }
        }

        /**
         * @return navigation bar width
         */
        private int measureNavBarWidth(Context activity) {
            Resources res = activity.getResources();
            if (Build.VERSION.SDK_INT >= 14 && checkHasNavBar(activity)) {
                return getDimenPixelSize(res, NAV_BAR_WIDTH_RES_NAME);
            } else {
                return 0;
            }
        }

        /**
         * Get the layout inset for any system UI that appears at the top of the screen.
         * @param withActionBar True to include the height of the action bar, False otherwise.
         * @return The layout inset in pixels.
         */
        public int getInsets(boolean withActionBar) {
            int top = 0;
            if (translucentStatus) {
                top += statusBarHeight;
            }
            if (withActionBar) {
                top += actionBarHeight;
            }
            return top;
        }

        /**
         * Whether the smallest screen width is at least 600dp or the device is in portrait,
         * i.e. the navigation bar sits at the bottom of the screen.
         */
        public boolean isLargeScreen() {
            return (smallestWidthDp >= 600) || isPortrait;
        }

        /**
         * Get the system bar bottom padding, if the navigation bar is on the bottom of the
         * screen in the current device configuration.
         * @return the bottom padding in pixels
         */
        public int getPaddingBottom() {
            if (!translucentNav) {
                return 0;
            }
            if (isLargeScreen()) {
                return navBarHeight;
            }
            return 0;
        }

        /**
         * Get the system bar right padding, if the navigation bar is on the right of the
         * screen in the current device configuration.
         * @return the right padding in pixels
         */
        public int getPaddingRight() {
            if (!translucentNav || isLargeScreen()) {
                return 0;
            }
            return navBarWidth;
        }

        /**
         * Get the status bar height.
         * @return status bar height in pixels
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Get the action bar height.
         * @return action bar height in pixels
         */
        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /**
         * A flag to indicate that the device has a navigation bar at the bottom or right of the
         * screen (based on the current device orientation).
         * @return True if the device has a navigation bar; False otherwise.
         */
        public boolean hasNavBar() {
            return hasNavBar;
        }

        /**
         * Get the navigation bar height.
         * @return navigation bar height in pixels
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * Get the navigation bar width.
         * @return navigation bar width in pixels
         */
        public int getNavBarWidth() {
            return navBarWidth;
        }
    }
}
