/*
 * Load-error listener that is also handed the ContentPageView once its page is ready.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.LoadErrorListener;

public interface AdConfig2 extends LoadErrorListener {

    void onPageReady(ContentPageView contentPageView);
}
