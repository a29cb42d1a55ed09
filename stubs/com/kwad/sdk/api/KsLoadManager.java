// Kuaishou ad SDK stand-in (not served): loads ads of a scene; each load answers through its listener with one placeholder ad.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Every load succeeds with exactly one placeholder ad on the next main-loop turn, ignoring adNum
 * and the bid response, where the SDK requests ads over the network and may answer with onError.
 */
public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> list);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    /** The token a server-side bid request carries for this scene. */
    public String getBidRequestToken(KsScene scene) {
        // Made locally from the placement id and a random UUID; the SDK generates its own token.
        return scene.getPosId() + "-" + UUID.randomUUID();
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        StandInAds.post(() -> {
            List<KsRewardVideoAd> list = Collections.singletonList(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(list);
            listener.onRewardVideoAdLoad(list);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        StandInAds.post(() -> {
            List<KsFullScreenVideoAd> list = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(list);
            listener.onFullScreenVideoAdLoad(list);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        StandInAds.post(() -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        StandInAds.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        StandInAds.post(() -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene))));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        StandInAds.post(() -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene))));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        StandInAds.post(() -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene))));
    }
}
