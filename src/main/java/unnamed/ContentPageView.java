/*
 * Content item backed by an AndroidX Fragment that can also start an activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentItem;

public interface ContentPageView extends ContentItem {

    Fragment getFragment();

    void startActivity();
}
