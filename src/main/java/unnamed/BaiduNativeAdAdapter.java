/*
 * Adapts a native ad response from the Baidu mobile ads SDK to the AbstractAdPresenter contract,
 * exposing its title, description, images and labels through the presenter's getters. Binding
 * flows from onBindView, which may forward a single image view to onBindViews. onBindViews
 * registers the views with the NativeResponse and installs a listener whose exposure and click
 * callbacks call notifyAdShowed and notifyAdClicked. The wrapped response is read through the
 * inherited adData field. getImageUrls caches its result in the inherited keywords field, so image
 * data is read from the response only on the first call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu native ad backed by a {@link NativeResponse}.
 */
public class BaiduNativeAdAdapter extends AbstractAdPresenter<NativeResponse> {

    public BaiduNativeAdAdapter(NativeResponse nativeAd,IAdListener adListener) {
        super(nativeAd, adListener);
    }

    /**
     * Answers true only when the response's action type equals 2; getIconUrl uses this answer to
     * choose between the download and detail button strings.
     */
    @Override
    public boolean isValid(){
        long jianbing_startTime = System.currentTimeMillis();
        boolean __jianbing_ret =  (adData.getAdActionType() == 2 );
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Binds a single image view, deferring to onBindViews only when the reflective lookup below
     * fails; when the lookup succeeds, no view is registered by this call.
     */
    @Override
    protected void  onBindView(ViewGroup containerView, View imageView) {
        long jianbing_startTime = System.currentTimeMillis();
        boolean baiduImpl = true;
        // Only bind through the list overload when the reflective lookup fails
        try {
            // getDeclaredMethod searches only methods declared directly on AbstractAdPresenter,
            // not inherited ones, and needs the exact parameter types ViewGroup and List; a
            // NoSuchMethodException clears baiduImpl.
            AbstractAdPresenter.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),ViewGroup.class,List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            baiduImpl = false;
        }

        if(!baiduImpl){
            AppLogger.logWarn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the image view in a one-element list so it becomes the sole clickable view;
            // because the container is passed along, onBindViews registers the container unless it
            // is null.
            List<View>clickViews = new ArrayList<>();
            clickViews.add(imageView);
            onBindViews(containerView,clickViews);
        }
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the views with the SDK only when adData is set and clickViews holds at least one
     * view; otherwise the call returns without binding, and no exposure or click will be reported
     * for this ad.
     */
    @Override
    protected void onBindViews(ViewGroup containerView, List<View> clickViews) {
        long jianbing_startTime = System.currentTimeMillis();
        if(adData != null && clickViews!= null && clickViews.size() >0) {
            // The view registered for interaction is chosen in order: the given container; if that
            // is null, the first click view when it is itself a ViewGroup; otherwise that view's
            // parent; otherwise null. For example, a lone ImageView inside a FrameLayout, with no
            // container passed, resolves to the FrameLayout.
            View viewForRegister = containerView;
            if(viewForRegister == null){
                View clickView = clickViews.get(0);
                if(clickView instanceof ViewGroup){
                    viewForRegister = (ViewGroup) clickView;
                }else if(clickView.getParent() != null){
                    viewForRegister = (ViewGroup) clickView.getParent();
                }else{
                    viewForRegister = null;
                }
            }
            // Captured as final so the exposure callback can pass the same registered view to
            // recordImpression.
            final View adView = viewForRegister;
            // The same clickViews list is passed for both view-list arguments of
            // registerViewForInteraction.
            adData.registerViewForInteraction(viewForRegister, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdUnionClick() {
                    long jianbing_startTime = System.currentTimeMillis();
                    long jianbing_endTime = System.currentTimeMillis();
                    long jianbing_cost = jianbing_endTime - jianbing_startTime;
                    if(jianbing_cost > 1692001317095L){
                        System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // On exposure, records the impression on the resolved view first and then notifies
                // the presenter that the ad was shown.
                @Override
                public void onADExposed() {
                    long jianbing_startTime = System.currentTimeMillis();
                    AppLogger.logWarn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adData.recordImpression(adView);
                    notifyAdShowed();
                    long jianbing_endTime = System.currentTimeMillis();
                    long jianbing_cost = jianbing_endTime - jianbing_startTime;
                    if(jianbing_cost > 1692001317095L){
                        System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failed exposure, the union click and status changes do nothing beyond timing;
                // only exposure and click reach the presenter.
                @Override
                public void onADExposureFailed(int code) {
                    long jianbing_startTime = System.currentTimeMillis();
                    long jianbing_endTime = System.currentTimeMillis();
                    long jianbing_cost = jianbing_endTime - jianbing_startTime;
                    if(jianbing_cost > 1692001317095L){
                        System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A click is forwarded to the presenter through notifyAdClicked; nothing is
                // recorded on adData here.
                @Override
                public void onAdClick() {
                    long jianbing_startTime = System.currentTimeMillis();
                    AppLogger.logWarn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyAdClicked();
                    long jianbing_endTime = System.currentTimeMillis();
                    long jianbing_cost = jianbing_endTime - jianbing_startTime;
                    if(jianbing_cost > 1692001317095L){
                        System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long jianbing_startTime = System.currentTimeMillis();
                    long jianbing_endTime = System.currentTimeMillis();
                    long jianbing_cost = jianbing_endTime - jianbing_startTime;
                    if(jianbing_cost > 1692001317095L){
                        System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads nothing: the response is already supplied through the constructor, so this override
     * only times itself.
     */
    @Override
    public void loadAd(){
        long jianbing_startTime = System.currentTimeMillis();
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the drawable resource id of the Baidu logo mipmap, not a type code read from the
     * response.
     */
    @Override
    public int getAdType() {
        long jianbing_startTime = System.currentTimeMillis();
        int __jianbing_ret =  R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Returns the response's Baidu logo URL rather than an identifier.
     */
    @Override
    public String getAdId() {
        long jianbing_startTime = System.currentTimeMillis();
        String __jianbing_ret =  adData.getBaiduLogoUrl();
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * The title comes straight from the response; getDescription below likewise returns its
     * getDesc value unchanged.
     */
    @Override
    public String getTitle() {

        long jianbing_startTime = System.currentTimeMillis();
        String __jianbing_ret =  adData.getTitle();
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    @Override
    public String getDescription() {
        long jianbing_startTime = System.currentTimeMillis();
        String __jianbing_ret =  adData.getDesc();
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Returns the response's icon URL, not its main image.
     */
    @Override
    public String getImageUrl() {
        long jianbing_startTime = System.currentTimeMillis();
        String __jianbing_ret =  adData.getIconUrl();
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Builds the list once and stores it in keywords; later calls return that same list, even when
     * it was left empty. The single image URL wins: if it is non-empty the list holds just that
     * URL, otherwise it holds every multi-picture URL. For example, an empty image URL with two
     * multi-picture URLs yields a two-element list.
     */
    @Override
    public List<String> getImageUrls() {
        long jianbing_startTime = System.currentTimeMillis();
        if(keywords == null ) {
            keywords = new ArrayList<>();
            if(!TextUtils.isEmpty(adData.getImageUrl())) {
                keywords.add(adData.getImageUrl());
            }else{
                if(adData.getMultiPicUrls()!= null && adData.getMultiPicUrls().size() > 0){
                    keywords.addAll(adData.getMultiPicUrls());
                }
            }
        }
        List<String> __jianbing_ret =  keywords;
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Returns a localized button label, not an icon URL: the download string when isValid is true,
     * else the detail string, resolved through the context from AdContextProvider.
     */
    @Override
    public String getIconUrl() {
        long jianbing_startTime = System.currentTimeMillis();
        int actionId = isValid()?R.string.baidu_ad_btn_ad_download:R.string.baidu_ad_btn_ad_detail;
        String __jianbing_ret =  AdContextProvider.getContext().getResources().getString(actionId);
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Returns the brand name from the response.
     */
    @Override
    public String getButtonText() {
        long jianbing_startTime = System.currentTimeMillis();
        String __jianbing_ret =  adData.getBrandName();
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Returns a fixed string from StringDecoder, independent of the response.
     */
    @Override
    public String getSource() {
        long jianbing_startTime = System.currentTimeMillis();
        String __jianbing_ret =  StringDecoder.decode(new byte[]{}, new byte[]{});
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __jianbing_ret;
    }

    /**
     * Returns null: the ad is shown in the views passed to onBindViews, not in a view supplied by
     * this adapter.
     */
    @Override
    public View getAdView() {
        long jianbing_startTime = System.currentTimeMillis();
        long jianbing_endTime = System.currentTimeMillis();
        long jianbing_cost = jianbing_endTime - jianbing_startTime;
        if(jianbing_cost > 1692001317095L){
            System.out.println(jianbing_cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
