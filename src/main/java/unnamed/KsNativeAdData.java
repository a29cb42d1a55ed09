/*
 * Adapts a Kuaishou KsNativeAd to the AbstractAdPresenter contract, so the rest of the program
 * reads titles, images, buttons and the video view through one interface. Binding starts in
 * onBindView. It hands off to onBindViews only when a reflective lookup on AbstractAdPresenter
 * fails. onBindViews registers the views with the SDK and forwards its click and show callbacks to
 * the inherited notify methods. The getters read straight from the wrapped adData, except
 * getImageUrls, which builds its list once and keeps it in the inherited keywords field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手原生广告
 */
public class KsNativeAdData extends AbstractAdPresenter<KsNativeAd> {

    /**
     * Both the ad and the listener go to AbstractAdPresenter, which holds adData and delivers the
     * notifyAdClicked and notifyAdShowed calls made below.
     */
    public KsNativeAdData(KsNativeAd adData, IAdListener listener) {
        super(adData, listener);
    }

    /**
     * Single-view binding. Only when the lookup below throws NoSuchMethodException does it wrap
     * clickView in a one-element list and call onBindViews; when the lookup succeeds, this method
     * binds nothing itself.
     */
    @Override
    protected void onBindView(ViewGroup contain, View clickView) {
        long startTime = System.currentTimeMillis();
        boolean isHave = false;
        try {
            // getDeclaredMethod searches only methods declared on AbstractAdPresenter itself with
            // a (ViewGroup, List) signature, not inherited ones, so the outcome depends on that
            // class alone.
            AbstractAdPresenter.class.getDeclaredMethod(StringDecoder.getString(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isHave = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!isHave) {
            AppLogger.logWarn(null, StringDecoder.getString(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onBindViews(contain, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Registers the views with the SDK so it reports clicks and impressions; nothing happens when
     * adData is null, or when clickViews is null or empty.
     */
    @Override
    protected void onBindViews(ViewGroup contain, List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (this.adData != null && clickViews != null && clickViews.size() > 0) {
            // With no container given, the first click view stands in: the view itself when it is
            // a ViewGroup, otherwise its parent; a plain View with no parent leaves contain null,
            // and null is what the SDK receives.
            if (contain == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    contain = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    contain = (ViewGroup) clickView.getParent();
                }
            }

            // This anonymous listener is the only path from SDK callbacks to the presenter's
            // notify methods, and each call to onBindViews registers a fresh one.
            this.adData.registerViewForInteraction(contain, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317037L) {
                        System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    notifyAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317037L) {
                        System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317037L) {
                        System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
                    }
                    // Returns false and never calls onClickListener, so this listener does no
                    // handling of the download dialog itself.
                    return false;
                }

                // Both download-tips callbacks, this one and the dismiss one below, do no work.
                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317037L) {
                        System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001317037L) {
                        System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Does no loading here; all data comes from the adData given to the constructor.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The returned int is a drawable resource id for the Kuaishou ad tag, not a type code.
     */
    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int ksNativeAdRes = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return ksNativeAdRes;
    }

    /**
     * getTitle, getDescription and getImageUrl each read one adData field per call with no
     * caching; here the title is the app name of the ad.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String appName = adData.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return appName;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String adDescription = adData.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return adDescription;
    }

    /**
     * The single image URL is the app icon URL, not an entry from the image list that getImageUrls
     * reads.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String appIconUrl = adData.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return appIconUrl;
    }

    /**
     * Built lazily on the first call and cached in the inherited keywords field; later calls
     * return the same list object without rereading adData. A null image list yields an empty
     * list. An ad with three KsImage entries yields three URLs in list order.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<KsImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (KsImage ksImage : imageList) {
                    keywords.add(ksImage.getImageUrl());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return keywords;
    }

    /**
     * Returns the action description of the ad, falling back to a decoded constant when the SDK
     * value is null or empty, so this never passes on a null from the SDK.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String actionDescription = adData.getActionDescription();
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.getString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return actionDescription;
    }

    /**
     * Valid only when the SDK interaction type equals 1; any other value, for example 2, makes
     * this return false.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean isVaild = adData.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return isVaild;
    }

    /**
     * The button text is the ad source string from the SDK, returned as is.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String adSource = adData.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return adSource;
    }

    /**
     * The source label is a decoded constant rather than a value read from adData.
     */
    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String source = StringDecoder.getString(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return source;
    }

    /**
     * Each call creates a new play config with sound turned off and asks the SDK again for a video
     * view, using the context from AdContextProvider; nothing is cached here.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl ksAdVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        ksAdVideoPlayConfig.setVideoSoundEnable(false);
        View videoView = adData.getVideoView(AdContextProvider.getContext(), ksAdVideoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return videoView;
    }

    /**
     * Returns the wrapped KsNativeAd unchanged and performs no other action.
     */
    public KsNativeAd dispatchAdClosed() {
        long startTime = System.currentTimeMillis();
        KsNativeAd ksNativeAd = adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317037L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return ksNativeAd;
    }

}
