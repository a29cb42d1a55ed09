/*
 * Wraps a unified native ad object from the com.qq.e ad SDK as an AbstractAdPresenter, exposing
 * its title, description, image URLs and an optional video view through the shared presenter API.
 * Binding starts in onBindView, which hands off to onBindViews only when a reflective probe of the
 * superclass fails. onBindViews then finds or creates a NativeAdContainer, registers click views,
 * and routes SDK exposure, click and error callbacks to the listener and the statistics reporter.
 * For video ads, getAdView must be called before binding, because media is bound only when
 * mediaView already exists. adUnitId, pageName and positionId are used only to tag error reports.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsReporter;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdItem extends AbstractAdPresenter<NativeUnifiedADData> {

    /**
     * May be null; onBindViews replaces null with a default-built option just before binding
     * media, and that option is then reused for later binds.
     */
    private VideoOption videoOption;

    /**
     * Created lazily by getAdView, only for pattern type 2 ads; when it is non-null at bind time,
     * onBindViews attaches the ad's video to it.
     */
    private MediaView mediaView;

    /**
     * Together with pageName and positionId, this is sent only from onADError to tag the
     * statistics report.
     */
    private final String adUnitId;
    private final String pageName;
    private final String positionId;
    /**
     * Side length in pixels of the placeholder click view added inside a newly created container;
     * it is computed once from 15 dp when the class loads.
     */
    private static final int VIEW_SIZE = UnitConverter.dpToPixels( 15);

    public GdtNativeAdItem(NativeUnifiedADData ad, VideoOption videoOption, String adUnitId, String pageName, String positionId, IAdListener listener) {
        super(ad, listener);
        this.adUnitId = adUnitId;
        this.pageName = pageName;
        this.positionId = positionId;
        this.videoOption = videoOption;
    }

    public GdtNativeAdItem(NativeUnifiedADData ad, String adUnitId, String pageName, String positionId, IAdListener listener) {
        // Delegates with a null VideoOption, so a default option is built lazily if a media view
        // is ever bound.
        this(ad, null, adUnitId, pageName, positionId, listener);
    }

    @Override
    protected void onBindView(ViewGroup adView, View clickView) {
        long a, b, d;
        // Records the wall-clock start. The elapsed milliseconds are printed only when they exceed
        // the fixed threshold, a pattern most methods in this class repeat.
        a = System.currentTimeMillis();
        boolean supportNewBind = true;
        try {
            // Probes whether AbstractAdPresenter declares a method taking (ViewGroup, List).
            // getDeclaredMethod throws NoSuchMethodException when no such method exists, and that
            // is the only path that clears supportNewBind.
            AbstractAdPresenter.class.getDeclaredMethod(  StringDecoder.decode(new byte[]{},new byte[]{}), ViewGroup.class, List.class );
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            supportNewBind = false;
        }
        // When the probe fails, the single click view is wrapped in a one-element list and passed
        // to onBindViews; when the probe succeeds, this method binds nothing itself.
        if(!supportNewBind) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onBindViews(adView, clickViews);
        }
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void onBindViews(ViewGroup adView, List<View> clickViews) {
        long a, b, d;
        a = System.currentTimeMillis();
        // A null ad view, a null click list or an empty click list ends the call early, so neither
        // the SDK event listener nor the media binding is attached.
        if(adView == null || clickViews==null||clickViews.size()==0){
            b = System.currentTimeMillis();
            d = b - a;
            if (d > 1692001317134L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context adContext = adView.getContext();
        // Looks for an existing NativeAdContainer among the ancestors of adView rather than inside
        // it.
        NativeAdContainer container = findAdContainer(adView);
        List<View> views;
        // With no ancestor container, a full-size container is appended to adView, and a 15 dp
        // placeholder becomes the only view registered with the SDK. The first caller view
        // forwards its taps to that placeholder, so clickViews.get(0) is the only view that
        // triggers an SDK click and any other click views are left unbound.
        if(container == null) {
            //补偿
            container = new NativeAdContainer(adContext);
            adView.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final View dummy = new View(adContext);
            //一个点击触发
            views = new ArrayList<>();
            views.add(dummy);
            container.addView(dummy, VIEW_SIZE, VIEW_SIZE);
            clickViews.get(0).setOnClickListener(v-> performViewClick(dummy, v));
        }else {
            // When an ancestor container already exists, the caller's click views are registered
            // with the SDK directly.
            views = clickViews;
        }
        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        // Uses the container and view list chosen above; the event listener is set only after this
        // bind call.
        this.adData.bindAdToView(adContext, container, null, views);
        // Exposure and click events are forwarded to the presenter's notifyAdShowed and
        // notifyAdClicked, while status changes do nothing beyond timing.
        this.adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long a, b, d;
                a = System.currentTimeMillis();
                notifyAdShowed();
                b = System.currentTimeMillis();
                d = b - a;
                if (d > 1692001317133L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            /**
             * 如果广告发生了点击，则会回调此函数
             */
            @Override
            public void onADClicked() {
                long a, b, d;
                a = System.currentTimeMillis();
                notifyAdClicked();
                b = System.currentTimeMillis();
                d = b - a;
                if (d > 1692001317133L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告状态发生变化时调用
             */
            @Override
            public void onADStatusChanged() {
                long a, b, d;
                a = System.currentTimeMillis();
                b = System.currentTimeMillis();
                d = b - a;
                if (d > 1692001317133L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onADError(com.qq.e.comm.util.AdError adError) {
                long a, b, d;
                a = System.currentTimeMillis();
                // Builds the report text from the numeric error code, a decoded separator string
                // and the SDK error message, in that order.
                String message = String.valueOf(adError.getErrorCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Sends the report with type 1 and the three identifiers passed to the
                // constructor, using the context from AdContextProvider rather than the view's
                // context.
                StatisticsReporter.report(AdContextProvider.getContext()).send(1,adUnitId, pageName, positionId,message);
                b = System.currentTimeMillis();
                d = b - a;
                if (d > 1692001317133L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        // Runs only if getAdView has already created mediaView, which happens only for pattern
        // type 2 ads whose view was requested before binding.
        if (this.mediaView != null) {
            if (this.videoOption == null) {
                this.videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below does nothing except timing, so video lifecycle events
            // never reach the listener.
            this.adData.bindMediaView(this.mediaView, this.videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onVideoStart() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onVideoPause() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(com.qq.e.comm.util.AdError adError) {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long a, b, d;
                    a = System.currentTimeMillis();
                    b = System.currentTimeMillis();
                    d = b - a;
                    if (d > 1692001317134L) {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clicks the registered placeholder so the SDK records a click on a view it knows, then
     * reports the tap on the real target view to the analytics helper.
     */
    private static void performViewClick(View dummy, View target) {
        long a, b, d;
        a = System.currentTimeMillis();
        dummy.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(target);
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the parent of container, not the container itself, and checks at most six
     * ancestors (i from 0 to 5). It stops early at the root, where getParent returns null. For
     * example, in container → LinearLayout → NativeAdContainer, the loop returns on i = 1.
     */
    private NativeAdContainer findAdContainer(ViewGroup container){
        long a, b, d;
        a = System.currentTimeMillis();
        //尝试找外层
        ViewParent p = container.getParent();
        for(int i=0;i<=5;i++){
            if(p instanceof NativeAdContainer){
                b = System.currentTimeMillis();
                d = b - a;
                if (d > 1692001317134L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (NativeAdContainer)p;
            }else if(p == null){
                break;
            }
            p = p.getParent();
        }
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void loadAd() {
        long a, b, d;
        a = System.currentTimeMillis();
        if(adData != null){
            try {
                this.adData.destroy();
            }catch(Exception e){

            }
        }
        b = System.currentTimeMillis();
        d = b-a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long a, b, d;
        a = System.currentTimeMillis();
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports ad type 0 for every ad, whatever its pattern type.
        return 0;
    }

    @Override
    public String getTitle() {
        long a, b, d;
        a = System.currentTimeMillis();
        // Prefers the app name from the ad's app info when that info exists and the name is
        // non-empty; otherwise it falls back to the SDK title.
        if(adData.getAppMiitInfo() != null && !TextUtils.isEmpty(adData.getAppMiitInfo().getAppName())){
            String ret= adData.getAppMiitInfo().getAppName();
            b = System.currentTimeMillis();
            d = b - a;
            if (d > 1692001317134L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        String ret = adData.getTitle();
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDescription() {
        long a, b, d;
        a = System.currentTimeMillis();
        String ret = adData.getDesc();
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getImageUrl() {
        long a, b, d;
        a = System.currentTimeMillis();
        // Returns the SDK icon URL, not the main image; the main images come from getImageUrls.
        String srt = adData.getIconUrl();
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return srt;
    }

    @Override
    public List<String> getImageUrls() {
        long a, b, d;
        a = System.currentTimeMillis();
        // The inherited keywords list caches the image URLs on the first call, so later calls
        // return the same list without reading the ad again. When getImgList is null or empty, the
        // list holds a single entry taken from getImgUrl.
        if(keywords == null){
            keywords = new ArrayList<>();
            List<String> imgs = adData.getImgList();
            if(imgs == null || imgs.isEmpty()){
                keywords.add(adData.getImgUrl());
            }else {
                keywords.addAll(imgs);
            }
        }
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }

    @Override
    public String getIconUrl() {
        long a, b, d;
        a = System.currentTimeMillis();
        // Returns a decoded constant rather than any data from the ad.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isValid() {
        long a, b, d;
        a = System.currentTimeMillis();
        // Validity is taken to mean the ad is an app ad, so any non-app ad reports false.
        boolean ret = adData.isAppAd();
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getButtonText() {
        long a, b, d;
        a = System.currentTimeMillis();
        // Reads the SDK title directly, so unlike getTitle it never uses the app name from the
        // ad's app info.
        String ret = adData.getTitle();
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getSource() {
        long a, b, d;
        a = System.currentTimeMillis();
        // Like getIconUrl, this returns a decoded constant rather than a value read from the ad.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        b = System.currentTimeMillis();
        d = b - a;
        if (d > 1692001317134L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getAdView() {
        long a, b, d;
        a = System.currentTimeMillis();
        // Pattern type 2 returns one MediaView, created on first call with the AdContextProvider
        // context and reused afterwards. Any other type returns null, and onBindViews then skips
        // media binding.
        if(adData.getAdPatternType() == 2){
            if(mediaView == null){
                mediaView = new MediaView(AdContextProvider.getContext());
            }
            b = System.currentTimeMillis();
            d = b - a;
            if (d > 1692001317134L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }else{
            b = System.currentTimeMillis();
            d = b - a;
            if (d > 1692001317134L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
