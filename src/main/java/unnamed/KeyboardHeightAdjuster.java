/*
 * Resizes the activity's content child when the soft keyboard appears or hides. The constructor
 * takes the first child of android.R.id.content and registers a global layout listener on its view
 * tree. On each layout pass, adjustContentHeight compares the window's visible frame height with
 * the content view's measured height and sets the child's layout height to match. detach removes
 * the listener; until it is called, the listener runs on every layout pass.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

public class KeyboardHeightAdjuster {

    /**
     * The view whose height is rewritten; the content view must already have at least one child
     * when the constructor runs.
     */
    private View childView;
    private final FrameLayout contentView;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout pass always performs an adjustment.
     */
    private int lastVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardHeightAdjuster(Activity activity) {
        contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        childView = contentView.getChildAt(0);
        // Fires on every global layout, including the ones that the requestLayout in
        // adjustContentHeight triggers; the lastVisibleHeight check keeps that from repeating the
        // change.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long t10 = System.currentTimeMillis();
                long x10 = System.currentTimeMillis();
                adjustContentHeight();
                long x11 = System.currentTimeMillis();
                if(x11 - x10 > 1692001316716L) {
                    System.out.println(x11 - x10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
                long t11 = System.currentTimeMillis();
                if(t11 - t10 > 1692001316715L) {
                    System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                };
            }
        };

        // 给content的view树加全局监听
        childView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Kept by reference, so setting its height and then calling requestLayout resizes the
        // child.
        contentParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
    }

    /**
     * 重新调整跟布局的高度
     */
    private void adjustContentHeight() {
        long t10 = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int originHeight = contentView.getMeasuredHeight();

            // 原来的高度和现在的高度差，即键盘的高度
            int heightDifference = originHeight - visibleHeight;

            // Only a shrink of more than a quarter of the content height counts as the keyboard.
            // With content at 2000 px and a visible height of 1200 px, the difference is 800,
            // which is over 500, so the child becomes 1200 px. A visible height of 1800 px gives
            // 200, which is under the threshold, so the child goes back to 2000 px.
            if (heightDifference > (originHeight / 4)) {

                // On KitKat and later, the status bar height from StatusBarUtils is added to the
                // shrunken height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = originHeight - heightDifference
                            + StatusBarUtils.getStatusBarHeight(contentView.getResources());
                } else {
                    contentParams.height = originHeight - heightDifference;
                }
            } else {
                contentParams.height = originHeight;
            }


            childView.requestLayout();

            // Stored after the change so that later layout passes with the same visible height are
            // skipped.
            lastVisibleHeight = visibleHeight;
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    /**
     * Height of the window area left visible by system decorations and the keyboard, from
     * getWindowVisibleDisplayFrame.
     */
    private int getVisibleHeight() {
        long t10 = System.currentTimeMillis();
        Rect frame = new Rect();
        childView.getWindowVisibleDisplayFrame(frame);
        int temp = frame.bottom - frame.top;
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return temp;
    }

    public void detach() {
        long t10 = System.currentTimeMillis();
        // Repeat calls do nothing, because the first call sets the listener to null.
        if (layoutListener != null && childView != null) {
            childView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long t11 = System.currentTimeMillis();
        if(t11 - t10 > 1692001316716L) {
            System.out.println(t11 - t10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
}
