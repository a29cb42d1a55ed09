/*
 * Requests, caches and shows one rewarded video ad through the TTAdSdk library, and turns its
 * events into calls on the shared IAdListener. loadAd sends an asynchronous request. On success,
 * onRewardVideoAdLoad stores the ad, fills the statistics bean, builds the interaction listener
 * and only then reports onAdLoaded. On error, the next source is loaded instead. doShow needs a
 * loaded ad and an Activity: it reattaches the listener and starts an AdActionControl monitor
 * under monitorKey, which onAdShow or onVideoError later stops. getAdvertisersInformation reads ad
 * data out of the loaded ad object by reflection, so it too needs a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 穿山甲激励视频广告的请求、展示
 */
public class CsjRewardVideoAdWorker extends CsjBiddingLoader {
    /**
     * Holds the loaded ad. It is null until onRewardVideoAdLoad runs, so doShow does nothing
     * before then and getMediaExtraJson must not be called before then.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load and kept here so that doShow can attach the same listener
     * again before each show.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Key shared by startMonitor in doShow and stopMonitor in onAdShow and onVideoError. It
     * includes the position type and this instance's hashCode, so two workers for the same
     * position type normally get different keys.
     */
    private String monitorKey;
    /**
     * Tag list passed to startMonitor. It is filled once in the constructor and never changed
     * afterwards.
     */
    private ArrayList<String> monitorTags;

    /**
     * Returns the reflected ad JSON from getMediaExtraJson unchanged. Any reflection or cast
     * failure there reaches the caller as a Throwable, and so does a missing ad.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getMediaExtraJson();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Passes every argument to the loader base class first, then derives the monitor key and tags.
     * The key's hashCode part therefore identifies this exact worker object.
     */
    public CsjRewardVideoAdWorker(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionItem,
                                  IAdListener adListener, AdWorkerParams params, String sceneId) {
        super(context, adSource, positionItem, adListener, params, sceneId);
        // Computed once here, so every start and stop of the monitor during this worker's life
        // uses an identical key.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPositionType() + this.hashCode();
        monitorTags = new ArrayList<>();
        monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gets a bidding token from the SDK ad manager for a fresh ad slot from createAdSlot, the same
     * builder loadAd uses, so the token and the later request describe matching slots.
     */
    @Override
    protected String getBiddingToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 7);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Only sends the request and returns at once. The outcome arrives later on the listener below,
     * which sets rewardVideoAd and rewardInteractionListener or moves on to the next source.
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(createAdSlot(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int i, String str) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logError(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        loadNext();
                        loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        AppLogger.logInfo(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        rewardVideoAd = ad;
                        setStatisticsIds(rewardVideoAd.getMediaExtraInfo());
                        rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjRewardVideoAdWorker.this));
                        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                                boolean stopMonitor = AdActionControl.getInstance().stopMonitor(monitorKey);
                                mStatisticsAdBean.setIsShowWithView(stopMonitor);
                                boolean saveResuourceId = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getCsjRequestId());
                                mStatisticsAdBean.setIsSameResource(saveResuourceId);
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                                VideoTipsController.getInstance(application).showTips(params != null ? params.getVideoTips() : "");
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                                    adListener.onAdClicked();
                                }
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdClose() {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLogger.logInfo(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onRewardFinish();
                                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                                    adListener.onAdClosed();
                                }
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLogger.logInfo(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    adListener.onVideoFinish();
                                }
                                VideoTipsController.getInstance(application).dismissTips();
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoError() {
                                long currentTimeMillis = System.currentTimeMillis();
                                AdActionControl.getInstance().stopMonitor(monitorKey);
                                AppLogger.logInfo(AD_LOG_TAG, CsjRewardVideoAdWorker.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                                VideoTipsController.getInstance(application).dismissTips();
                                // The null check comes before getExpirationTimestamp, so a missing
                                // ad counts as not expired instead of throwing.
                                int expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp() ? 1 : 0;
                                showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired != 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                                reportShowFailure(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            @Deprecated
                            public void onRewardVerify(boolean b, int i, String s, int error, String message) {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener != null) {
                                    if (b) {
                                        adListener.onStimulateSuccess();
                                    } else if (adListener instanceof IAdListener2) {
                                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(error, message));
                                    }
                                }
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                                long currentTimeMillis = System.currentTimeMillis();
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                long currentTimeMillis = System.currentTimeMillis();
                                if (adListener != null) {
                                    adListener.onSkippedVideo();
                                }
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1692001316900L) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };

                        // Attached here as well as in doShow, so the ad has a listener as soon as
                        // it is loaded, even if the caller shows it by another path.
                        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报视频播放失败
     */
    private void reportShowFailure(int errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAd == null || activity == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        // Must come before the show call: onAdShow can fire during or right after
        // showRewardVideoAd, and its stopMonitor result is only meaningful if monitoring has
        // already begun.
        AdActionControl.getInstance().startMonitor(monitorKey, monitorTags);
        rewardVideoAd.showRewardVideoAd(activity);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1692001316901L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's internal ad data via reflection and returns it as JSON
    protected JSONObject getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up a field declared directly on the ad's runtime class, not on its superclasses.
        // If the class has no such field, NoSuchFieldException is thrown to the caller.
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, and without setAccessible(true) the get call below would throw
        // IllegalAccessException.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(rewardVideoAd);
        // Calls a no-argument method declared on the field value's own class and casts the result
        // to JSONObject. If the value is null the call throws. A result that is not a JSONObject
        // throws ClassCastException, and an exception inside the method arrives wrapped in
        // InvocationTargetException.
        JSONObject jsonObject = (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1692001316901L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
