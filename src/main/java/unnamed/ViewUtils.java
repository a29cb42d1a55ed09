/*
 * Null-tolerant helpers that switch a view between VISIBLE and GONE or detach it from its parent.
 * Visibility is set only when it differs from the target, so repeated calls do no redundant
 * setVisibility work.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

public class ViewUtils {
    public static void show(View view) {
        long start = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view) {
        long start = System.currentTimeMillis();
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or already detached view returns early; otherwise the parent is cast to ViewGroup and
     * the view is removed from it.
     */
    public static void removeFromParent(View v) {
        long start = System.currentTimeMillis();
        if (v == null || v.getParent() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001316718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ((ViewGroup) v.getParent()).removeView(v);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001316718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
