/*
 * Has the same single launch method as ContentLauncher, except that the request comes as a
 * ContentConfig2.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ContentLauncherAlt {
    void launch(Activity context, ContentConfig2 request, ContentConfig typeSetting);
}
