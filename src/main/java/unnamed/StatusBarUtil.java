/*
 * Forwards status bar, navigation bar and window calls to StatusBarUtils, one call per method with
 * the same arguments. Each method reads currentTimeMillis before the call, and afterwards prints
 * the elapsed time with a decoded suffix only when the difference exceeds a fixed threshold.
 * Return values pass through unchanged. An exception thrown by StatusBarUtils reaches the caller
 * and skips the timing print.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.syvetor.vipgift.StringDecoder;

public class StatusBarUtil {

    /**
     * Forwards the activity to StatusBarUtils.setTranslucentStatus.
     */
    public static void applyTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setTranslucentStatus(activity);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1692001316720L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes isFitSystemWindow straight to StatusBarUtils.setStatusBarTranslucent, so that method
     * defines what the flag means.
     */
    public static void setLightStatusBar(Activity activity, boolean isFitSystemWindow) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarTranslucent(activity, isFitSystemWindow);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1692001316720L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the pixel value from StatusBarUtils.getStatusBarHeight for these Resources,
     * unchanged.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(resources);
        long useTime = System.currentTimeMillis() - startTime;
        if(useTime > 1692001316720L){
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Returns whatever StatusBarUtils.getStatusBarHeightCompat computes from these Resources.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int navigationBarHeight = StatusBarUtils.getStatusBarHeightCompat(resources);
        long extractedSpendTime = System.currentTimeMillis() - startTime;
        if(extractedSpendTime > 1692001316721L){
            System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return navigationBarHeight;
    }

    /**
     * Forwards isTranslucent, barColor and alpha in this order to
     * StatusBarUtils.applyStatusBarColor, which sets the valid range of alpha.
     */
    public static void setStatusBarColor(Activity activity, boolean isTranslucent, int barColor, int alpha) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.applyStatusBarColor(activity, isTranslucent, barColor, alpha);
        long extractedSpendTime = System.currentTimeMillis() - startTime;
        if(extractedSpendTime > 1692001316721L){
            System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates to StatusBarUtils.setDarkStatusIcons, passing only the activity.
     */
    public static void hideStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setDarkStatusIcons(activity);
        long extractedSpendTime = System.currentTimeMillis() - startTime;
        if(extractedSpendTime > 1692001316721L){
            System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the context and view to StatusBarUtils.setStatusBarPlaceholderHeight, which does the
     * work on the view.
     */
    public static void adjustViewPadding(Context context, View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setStatusBarPlaceholderHeight(context, view);
        long extractedSpendTime = System.currentTimeMillis() - startTime;
        if(extractedSpendTime > 1692001316721L){
            System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a Window rather than an Activity, so any Window can be passed, such as one from a
     * Dialog. StatusBarUtils.setFullScreenFlag does the work.
     */
    public static void setTransparentWindow(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils.setFullScreenFlag(window);
        long extractedSpendTime = System.currentTimeMillis() - startTime;
        if(extractedSpendTime > 1692001316721L){
            System.out.println(extractedSpendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
