/*
 * Wraps a Baidu NativeResponse as an AbstractAdPresenter so the shared ad code can read its text,
 * images and video and bind it to views. Binding goes through onBindViews, which registers the
 * host views with the SDK. The SDK listener then reports clicks and exposures back through
 * notifyAdClicked and notifyAdShowed. Most getters read straight from adData. getImageUrls and
 * getAdView build their result once and cache it in a field, so later calls return the same list
 * or view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度的原生广告
 */

public class BaiduNativeAd extends AbstractAdPresenter<NativeResponse> {
    /**
     * Context kept only to construct the video view in getAdView.
     */
    private final Context context;

    /**
     * The response and listener go to the superclass, which exposes the response as adData for
     * every getter below.
     */
    public BaiduNativeAd(Context context, NativeResponse baiduNativeResponse, IAdListener adListener) {
        super(baiduNativeResponse, adListener);
        this.context = context;
    }

    @Override
    protected void onBindView(ViewGroup container, View targetView) {
        long tdUpdateRepeat = System.currentTimeMillis();
        boolean callParent = false;
        try {
            // Reflectively checks whether AbstractAdPresenter declares a method taking a ViewGroup
            // and a List, under a name from StringDecoder. If it does, callParent is set and
            // nothing is bound here.
            AbstractAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            callParent = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
        // When that method is absent, the single target view is wrapped in a one-item list and
        // bound through onBindViews, so both entry points end up in the same registration.
        if (!callParent) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> targetViewList = new ArrayList<>();
            targetViewList.add(targetView);
            onBindViews(container, targetViewList);
        }
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> targetViews) {
        long tdUpdateRepeat = System.currentTimeMillis();

        // Nothing is registered when the response is missing or there are no target views; an
        // empty list is treated like null.
        if (adData != null && targetViews != null && targetViews.size() > 0) {

            // Without a container, the first target view becomes the container if it is a
            // ViewGroup, otherwise its parent does. For example, a lone ImageView inside a
            // FrameLayout binds the FrameLayout. Only the first view is looked at.
            if (container == null) {
                View targetView = targetViews.get(0);//暂时大部分都只是采用一个
                if (targetView instanceof ViewGroup) {
                    container = ((ViewGroup) targetView);
                } else {
                    //TODO: 需要判空
                    container = (ViewGroup) targetView.getParent();
                }
            }

            //注册曝光、点击等事件
            final ViewGroup container1 = container;

            // boundView is the same view as container1, kept as a final local so the listener can
            // hand it to recordImpression.
            final View boundView = container1;
            // The same targetViews list is passed for both view-list arguments, so every target
            // view is registered for each role the SDK takes a list for. The listener only logs
            // most events; clicks and exposures are the ones forwarded.
            adData.registerViewForInteraction(container1, targetViews, targetViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdUnionClick() {
                    long tdUpdateRepeat = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
                    if (elapsed>1692001317094l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long tdUpdateRepeat = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Forwards the click to the presenter's listener through the superclass.
                    BaiduNativeAd.this.notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
                    if (elapsed>1692001317094l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long tdUpdateRepeat = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // On exposure the impression is recorded on the registered container first,
                    // and only then is the presenter's listener told the ad was shown.
                    adData.recordImpression(boundView);
                    BaiduNativeAd.this.notifyAdShowed();
                    long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
                    if (elapsed>1692001317094l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Exposure failures are dropped: the reason code is neither logged nor forwarded,
                // and notifyAdShowed is not called.
                @Override
                public void onADExposureFailed(int reason) {
                    long tdUpdateRepeat = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
                    if (elapsed>1692001317094l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long tdUpdateRepeat = System.currentTimeMillis();
                    AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
                    if (elapsed>1692001317094l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {

        long tdUpdateRepeat = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public int getAdType() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Returns the Baidu logo mipmap resource id, a fixed value not read from the response.
        int result = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdId() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // The logo URL is read twice, once for the log line and once for the result, so getAdId
        // returns that logo URL.
        AppLogger.logInfo(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getBaiduLogoUrl());
        String result = adData.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public String getTitle() {
        long tdUpdateRepeat = System.currentTimeMillis();
        String result = adData.getTitle();
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long tdUpdateRepeat = System.currentTimeMillis();
        String result = adData.getDesc();
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getImageUrl() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Returns the response's icon URL rather than its main image; the main image is served by
        // getImageUrls.
        String result = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // The list is built once and cached in keywords; later calls return the same list even if
        // it was left empty.
        if (keywords == null) {
            keywords = new ArrayList<>();
            // A single main image URL wins, and the multi-picture URLs are added only when it is
            // empty or null. For example, a main image of "" with three multi-picture URLs gives a
            // three-item list. A non-empty main image gives a one-item list and the multi-picture
            // URLs are ignored.
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                keywords.add(adData.getImageUrl());
            } else {
                if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                    keywords.addAll(adData.getMultiPicUrls());
                }
            }
        }
        List<String> result = keywords;
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Picks the action button label: the download string when isValid is true, the detail
        // string otherwise. The string is resolved against the context from AdContextProvider, not
        // the constructor's context.
        int stringId = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String result = AdContextProvider.getContext().getResources().getString(stringId);
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isValid() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // True only when the SDK reports action type 2; getIconUrl uses this to choose its label.
        boolean result = adData.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Returns the advertiser brand name from the response.
        String result = adData.getBrandName();
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSource() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Returns a fixed string from StringDecoder, the same for every response.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Video view built lazily by getAdView and reused afterwards; it stays null for responses
     * without video.
     */
    protected XNativeView videoView;

    @Override
    public View getAdView() {
        long tdUpdateRepeat = System.currentTimeMillis();
        // Video is returned only when the response has a non-empty video URL and a positive
        // duration. Otherwise the method logs and returns null, and the caller must fall back to
        // the image fields.
        if (!TextUtils.isEmpty(adData.getVideoUrl()) && adData.getDuration() > 0) {
            // The view is built once per presenter, with a 1dp gray progress bar on a black
            // background, then bound to adData and rendered. Later calls return the same instance
            // without rendering again.
            if (videoView == null) {
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                videoView.setNativeItem(adData);
                videoView.render();
            }
            View result = videoView;
            long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
            if (elapsed>1692001317095l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - tdUpdateRepeat;
        if (elapsed>1692001317095l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


}
