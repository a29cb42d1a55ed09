/*
 * Callbacks for one ad's lifecycle, with getId identifying the listener and load, fail, click and
 * complete events reporting a ContentAdType.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.ContentAdType;

public interface AdCallback {

    String getId();

    void onAdLoaded(ContentAdType type);

    void onAdFailed(ContentAdType type, String error);

    void onAdError(String error);

    void onAdShow();

    void onAdClick(ContentAdType type);

    void onAdClose();

    void onAdComplete(ContentAdType type);

}
