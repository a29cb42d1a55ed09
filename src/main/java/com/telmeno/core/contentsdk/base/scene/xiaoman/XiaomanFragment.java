/*
 * Exposes an AndroidX Fragment plus hooks for an ExtraFunction receiver, back-press handling,
 * teardown and, through LoadingAware, a loading-state listener. The nested implementation creates
 * a new Fragment on every getNativeFragment call, reports back presses as not handled, and ignores
 * the ExtraFunction and listener it is given. Apart from that, each of its methods only runs the
 * same timing comparison against a fixed threshold.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingAware;

public interface XiaomanFragment extends LoadingAware {
    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction fn);

    /**
     * Return value tells the caller whether the back press was consumed.
     */
    boolean backPressed();

    void destroy();


    // Stub implementation; each method runs an elapsed-time check.
    class SimpleXiaomanFragment implements XiaomanFragment {
        @Override
        public Fragment getNativeFragment() {
            long startTime = System.currentTimeMillis();
            // A new instance on every call, so two calls return two distinct fragments; callers
            // needing one fragment must keep the first result.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323797L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ExtraFunction fn) {
            // The ExtraFunction is not stored, so neither onReceivedTitle nor onFinishActivity is
            // ever called from this class.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323797L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean backPressed() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323797L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // false reports the back press as not handled by this fragment.
            return false;
        }

        @Override
        public void destroy() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323797L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setLoading(ContentStateListener listener) {
            // The ContentStateListener is neither stored nor called.
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323797L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
