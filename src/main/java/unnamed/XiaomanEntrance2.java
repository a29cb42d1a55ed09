/*
 * Defines three operations for an entrance: bind it to a Context with a listener, create its
 * fragment, and start its activity. The nested default implementation does real work only in
 * createFragment, which returns a new SimpleXiaomanFragment on each call. Its bind and
 * startActivity ignore their arguments; they only time an empty span and print the result past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

public interface XiaomanEntrance2 {
    void bind(Context context, XiaomanEntranceListener listener);

    XiaomanFragment createFragment();

    void startActivity(Context context);
    /**
     * Keeps no fields, so calling bind has no effect on later createFragment or startActivity
     * calls, and the methods may be called in any order.
     */
    class DefaultXiaomanEntrance implements XiaomanEntrance2{
        @Override
        public void bind(Context context, XiaomanEntranceListener listener) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001323788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public XiaomanFragment createFragment() {
            long start = System.currentTimeMillis();
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001323788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void startActivity(Context context) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001323788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
