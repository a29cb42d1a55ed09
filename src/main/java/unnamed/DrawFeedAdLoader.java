/*
 * Loads and shows one draw feed ad from TTAdSdk as a bidding loader. loadAd requests ads for the
 * slot from createAdSlot and keeps the first one returned. It then tags statistics from that ad's
 * media extra info, wraps it as nativeAdData and notifies adListener. An error or an empty result
 * calls loadNext and records a failure stat instead. doShow, wrapperRender and getAdJsonObject
 * work on the stored ad afterwards, and since drawFeedAd is set only on a successful load, doShow
 * and getAdJsonObject must be called after onAdLoaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class DrawFeedAdLoader extends CsjBiddingLoader {

    /**
     * Null until onDrawFeedAdLoad receives a non-empty list; destroy checks for null, but doShow
     * and getAdJsonObject do not.
     */
    private TTDrawFeedAd drawFeedAd;
    public DrawFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String innerSid) {
        super(context, adSource, position, adListener, params, innerSid);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adJson = getAdJsonObject();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    protected String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Hands control to the next source first, then records the SDK code and message
                // joined into one failure reason.
                loadNext();
                loadFailStat(code + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + message);
                AppLogger.logInfo(AD_LOG_TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001316911L) {
                    System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated like a load error: the chain moves on, a failure
                // stat is recorded, and adListener is not told the ad loaded.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001316911L) {
                        System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are dropped.
                drawFeedAd = ads.get(0);
                setStatisticsIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // Passing DrawFeedAdLoader.this gives the wrapper the loader itself, since a plain
                // this here would be the anonymous listener.
                nativeAdData = new CsjNativeAdWrapper(drawFeedAd, adListener, DrawFeedAdLoader.this);
                // adListener may be null, so the loaded callback is optional.
                if (adListener != null) adListener.onAdLoaded();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001316911L) {
                    System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long startTime = System.currentTimeMillis();
        render = super.wrapperRender(render);
        if (render instanceof VideoDrawStyle) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316911L) {
                System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        ViewGroup bannerView = null;
        if (params != null) {
            bannerView = params.getBannerContainer();
        }
        if (bannerView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316911L) {
                System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
            return render;
        }

        // params is known to be non-null here, because bannerView can only be non-null when params
        // was.
        VideoDrawStyle drawStyle = new VideoDrawStyle(application, bannerView);
        if (params.getDrawVideoBtnColors() != null) {
            drawStyle.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        // A text color of 0 means "not set", so the int value 0 (fully transparent black) can
        // never be applied.
        if (params.getDrawVideoBtnTextColor() != 0) {
            drawStyle.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return drawStyle;
    }
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity is only attached for app download handling; rendering goes ahead even when
        // it is null.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's JSON from the SDK's inner ad object via reflection
    protected JSONObject getAdJsonObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two levels up from the runtime class of the ad to find the declared field. A
        // different SDK class hierarchy makes this throw NoSuchFieldException, which propagates
        // through the throws clause.
        Field adField = drawFeedAd.getClass().getSuperclass().getSuperclass()
                .getDeclaredField(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        // Required because getDeclaredField also returns non-public fields, and reading one needs
        // access enabled.
        adField.setAccessible(true);
        Object acd = adField.get(drawFeedAd);
        // Invokes a no-argument method on the inner object and casts its result to JSONObject; a
        // result of any other type throws ClassCastException.
        JSONObject adJson = (JSONObject) acd.getClass()
                .getDeclaredMethod(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})).invoke(acd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Releases the SDK ad before the base class cleanup; the null check covers loaders whose
        // load never succeeded.
        if (drawFeedAd != null) drawFeedAd.destroy();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316911L) {
            System.out.println(elapsed + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
    }
}
