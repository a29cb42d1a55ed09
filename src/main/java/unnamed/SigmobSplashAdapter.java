/*
 * Loads and shows a WindSplashAD splash ad for one ad position, as a subclass of
 * SigmobBiddingAdLoader. loadAd builds the request, attaches a listener that turns SDK callbacks
 * into calls on the shared adListener, and starts either a bidding-token load or a plain load.
 * doShow later renders the loaded ad, and destroy releases it. The splashAd field carries the ad
 * object between these steps, so loadAd has to run before doShow can show anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

public class SigmobSplashAdapter extends SigmobBiddingAdLoader {
    public SigmobSplashAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sdkAppId) {
        super(ctx, adSource, positionConfigItem, adListener, params, sdkAppId);
    }
    /**
     * Set only by loadAd and set back to null by destroy, so it is null before any load and after
     * destroy.
     */
    private WindSplashAD splashAd;

    @Override
    protected AdSourceType getAdSourceType() {
        long l1 = System.currentTimeMillis();
        AdSourceType temp = AdSourceType.SPLASH;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1692001316881L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Builds the request from positionId and the reward user id, with auto-hide left on. The fetch
     * limit is given in whole seconds, truncating bestWaiting; for example, 3500 becomes 3.
     */
    @Override
    protected void loadAd() {
        long l1 = System.currentTimeMillis();
        // 可以传入用以激励唯一识别用户的 userId
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(positionId, makeRewardCallbackUserid(), null);
        // 可以设置是否展示完成自动隐藏
        splashAdRequest.setDisableAutoHideAd(false);
        // 可以设置加载开屏的时间限制（秒）
        splashAdRequest.setFetchDelay((int) (bestWaiting / 1000));
        // Each callback checks adListener for null before forwarding, so events are dropped when
        // no listener is attached.
        splashAd = new WindSplashAD(splashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdShow(String s) {
                long l1 = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1692001316880L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load success only reports onAdLoaded; showing waits for a later doShow call.
            @Override
            public void onSplashAdLoadSuccess(String s) {
                long l1 = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1692001316881L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK error may be null, in which case msg keeps its default text. Otherwise msg
            // joins the error code and the error's toString.
            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                long l1 = System.currentTimeMillis();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    msg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The next source is requested before the failure is recorded, so loadFailStat
                // sees the state after loadNext has run.
                loadNext();
                loadFailStat(msg);
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1692001316881L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A show error reaches neither adListener nor loadNext, so the chain does not move on
            // to another source here.
            @Override
            public void onSplashAdShowError(WindAdError windAdError, String s) {
                long l1 = System.currentTimeMillis();
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1692001316881L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClick(String s) {
                long l1 = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1692001316881L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing reports onRewardFinish and then onAdClosed, in that order, even though this
            // is a splash ad.
            @Override
            public void onSplashAdClose(String s) {
                long l1 = System.currentTimeMillis();
                AppLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1692001316881L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip forwards nothing. The listener learns the ad has gone only if onSplashAdClose
            // is also called.
            @Override
            public void onSplashAdSkip(String s) {
                long l1 = System.currentTimeMillis();
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1692001316881L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The token path is used only in bidding mode with a non-empty token; otherwise the ad
        // loads without a token, even in bidding mode.
        if (isBiddingMode() && !TextUtils.isEmpty(biddingToken)) {
            splashAd.loadAd(biddingToken);
        } else {
            splashAd.loadAd();
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1692001316881L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows nothing if loading never finished, failed, or destroy ran, and no callback reports
     * that. The ad is drawn into the params banner container, not into the given activity.
     */
    @Override
    protected void doShow(Activity activity) {
        long l1 = System.currentTimeMillis();
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(params.getBannerContainer());
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1692001316881L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent cleanup runs first, then the SDK ad. Clearing the field afterwards means a second
     * destroy skips the SDK call and a later doShow does nothing.
     */
    @Override
    public void destroy() {
        long l1 = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1692001316881L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
