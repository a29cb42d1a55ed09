/*
 * Defines two entry points, show and startActivity, that act from an Activity with a
 * JuXiangWanListener, and also supplies a default implementation. The default ignores all of its
 * arguments. Each of its methods reads the clock twice and prints the difference, with a decoded
 * suffix, only when that difference exceeds a fixed threshold. The listener is never called back
 * by this implementation.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;

public interface JuXiangWanLauncher {
    void show(Activity activity, com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanListener pageListener);

    void startActivity(Activity activity, JuXiangWanLabel label,
            com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanListener pageListener);

    /**
     * Keeps no fields, so every instance behaves the same and the two methods can be called in any
     * order.
     */
    class DefaultJuXiangWanLauncher implements JuXiangWanLauncher{
        @Override
        public void show(Activity activity, com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanListener pageListener) {
            // Nothing runs between the two clock reads, so elapsed is the cost of a single
            // currentTimeMillis call, usually 0 or 1 ms.
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001323787L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Neither the label nor the Activity is used, so no screen is started here.
         */
        @Override
        public void startActivity(Activity activity, JuXiangWanLabel label,
                com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanListener pageListener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001323787L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
