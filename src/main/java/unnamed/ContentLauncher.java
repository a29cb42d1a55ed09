/*
 * Declares one callback that launches content from an Activity, using an AdRequest and a
 * ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ContentLauncher {

    void launch(Activity context, AdRequest request, ContentConfig typeSetting);
}
