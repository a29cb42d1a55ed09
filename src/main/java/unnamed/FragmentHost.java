/*
 * Declares a content item that exposes a Fragment, takes a ContentItemListener and can be enabled
 * or disabled, together with a default implementation. The default class keeps no fields. Its
 * fragment getter builds a new Fragment per call, its type getter reports UNKNOWN, and its setters
 * and release only run the same clock-gap check.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentItem;
import com.telmeno.core.contentsdk.base.ContentType;

public interface FragmentHost extends ContentItem {
    void setListener(ContentItemListener contentItemListener);
    void setEnabled(boolean v);
    Fragment getFragment();


    /**
     * This is a stateless fallback: nothing is stored, so the listener and the enabled flag passed
     * in are dropped.
     */
    final class DefaultFragmentHost implements FragmentHost {

        @Override
        public Fragment getFragment() {
            long startTime = System.currentTimeMillis() ;
            // A fresh Fragment is made on each call, so two calls return different instances, and
            // callers should keep the one they add.
            Fragment outer = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692001323799L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return outer;
        }

        @Override
        public void setListener(ContentItemListener listener) {
            long startTime = System.currentTimeMillis() ;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692001323799L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis() ;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692001323799L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis() ;
            // The result is always UNKNOWN, whatever was set earlier.
            ContentType outer = ContentType.UNKNOWN;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692001323799L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return outer;
        }

        @Override
        public void release() {
            long startTime = System.currentTimeMillis() ;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692001323799L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

    }
}
