/*
 * Two ways to track: one without an ad, used at start, and one per loaded ad.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 追踪器接口
 *
 */
public interface AdTracker {

    void track(ResultCallback callback);

    /**
     * 通过已加载广告追踪变现值
     */
    void track(AdLoader loader, ResultCallback callback);

    int getTrackerId();

    /**
     * Receives the value to report, as a string.
     */
    interface ResultCallback {
        void onResult(String data);
    }

}
