/*
 * Declares a content item that hands out Fragment instances by key and accepts a per-channel load
 * callback, together with a default implementation that does no real work beyond the timing check
 * each of its methods carries. The default reports an UNKNOWN content type and builds a new empty
 * Fragment on every request. Registration and release do nothing, so callers get usable but blank
 * objects and no state is kept between calls.
 */
package com.telmeno.core.contentsdk.base.info;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentItem;
import com.telmeno.core.contentsdk.base.ContentType;

public interface FragmentProvider extends ContentItem {

    /**
     * Implementations decide how a key maps to a Fragment; the default below ignores the key
     * entirely.
     */
    Fragment getFragment(String key);
    void registerFragment(String channelKey, ContentLoadCallback callback);

    /**
     * Stateless fallback with no fields, so one instance can serve any number of callers without
     * coordination.
     */
    final class DefaultFragmentProvider implements FragmentProvider {
        @Override
        public ContentType getType() {
            long startTime = System.currentTimeMillis();
            ContentType contentType = ContentType.UNKNOWN;
            // Elapsed-time guard; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323780L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public void release() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323780L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void registerFragment(String channelKey, ContentLoadCallback callback) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323780L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment(String key) {
            long startTime = System.currentTimeMillis();
            // A new Fragment is built per call, so two calls with the same key return distinct
            // instances that share nothing.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323780L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
