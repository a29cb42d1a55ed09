/*
 * Wraps one TTNativeAd as an AbstractAdPresenter. It exposes the ad's text, images and view
 * through the presenter getters, and turns SDK click and show callbacks into notifyAdClicked and
 * notifyAdShowed. Binding runs from onBindView to onBindViews, and only when a reflective lookup
 * on AbstractAdPresenter fails. onBindViews then registers the views with the SDK. getImageUrls
 * builds its list once and caches it in the inherited keywords field. The AdLoader given at
 * construction is used only to build the download listener in onBindViews.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 头条原生自渲染广告
 */
public class CsjNativeAdWrapper extends AbstractAdPresenter<TTNativeAd> {


    /**
     * Passed to every AdDownloadListener created in onBindViews. It is stored as given, so it may
     * be null.
     */
    private AdLoader mAdLoader;
    public CsjNativeAdWrapper(TTNativeAd adData, IAdListener listener, AdLoader adLoader) {
        super(adData, listener);
        mAdLoader = adLoader;
    }

    /**
     * getDeclaredMethod sees only methods declared directly on AbstractAdPresenter, not inherited
     * ones. If it finds a (ViewGroup, List) method with the looked-up name, nothing is bound here.
     * Only a NoSuchMethodException leads to the warning and to onBindViews with clickView wrapped
     * in a one-element list.
     */
    @Override
    public void onBindView(ViewGroup container, View clickView) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            AbstractAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if(!hasMethod) {
            AppLogger.logWarn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onBindViews(container, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is registered when adData is null or clickViews is null or empty. With a null
     * container, the first click view is used if it is a ViewGroup, otherwise its parent. For
     * example, a lone button inside a LinearLayout gets that LinearLayout as its container.
     */
    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (adData != null && (clickViews != null && clickViews.size() > 0)) {
            ViewGroup clickContainer = null;
            if (container == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    clickContainer = (ViewGroup) clickView;
                } else if (null != clickView.getParent()) {
                    // getParent returns a ViewParent, so this cast throws ClassCastException when
                    // the parent is not a ViewGroup. With no parent at all, clickContainer stays
                    // null and is still passed to registerViewForInteraction.
                    clickContainer = (ViewGroup) clickView.getParent();
                }
            } else {
                clickContainer = container;
            }

            // Two separate copies, so both lists hold the same views while later changes to the
            // caller's list do not reach the SDK registration.
            List<View> creativeViewList = new ArrayList<>(clickViews);
            List<View> clickViewList = new ArrayList<>(clickViews);
            // A fresh download listener is set before each registration, so rebinding replaces the
            // earlier one.
            adData.setDownloadListener(new AdDownloadListener(mAdLoader));
            // Both click callbacks end in notifyAdClicked, so listeners cannot tell a creative
            // click from a plain click.
            adData.registerViewForInteraction(clickContainer, creativeViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001316891L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001316891L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    notifyAdShowed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001316891L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Destroys the wrapped ad instead of requesting one. Any exception from destroy is swallowed,
     * so a second call does not throw from here.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            adData.destroy();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result is a fixed drawable resource id and does not depend on adData.
     */
    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int adTag = R.drawable.sceneadsdk_module_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String description = adData.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Returns the URL of the ad's icon, or null when the ad has no icon.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        TTImage icon = adData.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316892L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316892L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * The first call copies each image URL from getImageList into keywords. A null image list
     * leaves keywords empty but still cached. Later calls return that same list object even if the
     * ad's images change, and a caller that edits it changes what later calls see.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (this.keywords == null) {
            this.keywords = new ArrayList<>();
            List<TTImage> imgList = adData.getImageList();
            if (imgList != null) {
                for (TTImage item : imgList) {
                    keywords.add(item.getImageUrl());
                }
            }
        }
        List<String> imageUrls = this.keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    /**
     * Returns the ad's button text. When that text is null or empty, TextUtils.isEmpty sends it to
     * a fixed fallback string instead.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String buttonText = adData.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * True only when getInteractionType returns 4; no other property of the ad is checked.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean isDownload = adData.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    /**
     * Passes through adData.getSource() unchanged.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String source = adData.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns the same constant string for every ad.
     */
    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = adData.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Reads one entry of the media extra map as a JSONObject and returns one string field from it.
     * A null map gives the empty string. A missing entry gives a NullPointerException and a
     * non-JSONObject entry gives a ClassCastException; both are caught and also give the empty
     * string.
     */
    @Override
    public String getAdToken() {
        long startTime = System.currentTimeMillis();
        String externraInfo = "";
        Map<String, Object> mediaExt = adData.getMediaExtraInfo();
        if (mediaExt != null) {
            try {
                Object object = mediaExt.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                externraInfo = ((JSONObject) object).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                externraInfo = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316892L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externraInfo;
    }
}
