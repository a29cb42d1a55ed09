/*
 * Adapts a WindNativeAdData native ad to the AbstractAdPresenter contract so the app can lay it
 * out, bind it and track it. setupMediaView has to run first. It builds the MediaViewLayout and,
 * from the ad's pattern type, either prepares an ImageView list or switches on video mode.
 * onBindViews later reads those fields to bind the images or the media container. The SDK's
 * exposure and click events go out through notifyAdShowed and notifyAdClicked, and display errors
 * go to the listener. Most getters read straight from adData, and getAdView returns the layout
 * built during setup.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.media.MediaViewLayout;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.sigmobcore.R;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends AbstractAdPresenter<WindNativeAdData> {
    /**
     * Holds the single ImageView made for pattern types 2 and 3. It stays null for video or
     * unrecognised types, which makes onBindViews skip image binding.
     */
    private List<ImageView> imageViews;
    /**
     * Created by setupMediaView and returned by getAdView. It is null until setupMediaView runs,
     * and video binding in onBindViews dereferences it.
     */
    private MediaViewLayout mediaViewLayout;
    /**
     * Set true only for pattern type 1 and false for types 2 and 3. Its default is false, so an
     * unhandled type binds neither images nor video.
     */
    private boolean videoMode;

    /**
     * Hands the SDK ad object and the listener to the superclass. Later methods reach them through
     * adData and adListener.
     */
    public SigmobNativeAd(WindNativeAdData nativeAd, IAdListener adListener) {
        super(nativeAd, adListener);
    }

    /**
     * Registers the container with the SDK for interaction tracking, passing the same clickViews
     * list for two arguments and null for the fourth. It then binds images or the video container
     * according to what setupMediaView prepared, so calling it before setup binds neither.
     */
    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        ((WindNativeAdData) adData).bindViewForInteraction(container, clickViews, clickViews, null, new NativeADEventListener() {
            // An SDK exposure event becomes the presenter's show notification. Any forwarding to
            // the listener is left to notifyAdShowed.
            @Override
            public void onAdExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                notifyAdShowed();
                // Each callback times only its own body. The print fires only when the measured
                // milliseconds exceed the constant, and the printed suffix comes from
                // StringDecoder.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001316883L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An SDK click event is forwarded through notifyAdClicked and is not sent to the
            // listener directly.
            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                notifyAdClicked();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001316883L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Detail-page show and dismiss events are received but trigger no notification; only
            // the timing block runs.
            @Override
            public void onAdDetailShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001316883L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDetailDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001316883L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Turns an SDK display error into a show-failed callback, and no show notification is
            // sent on this path.
            @Override
            public void onAdError(WindAdError windAdError) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null listener makes this a no-op. An IAdListener2 gets an ErrorInfo carrying
                // the SDK's error code and message, while a plain IAdListener gets the no-argument
                // onAdShowFailed and loses those details.
                if(adListener != null){
                    if(adListener instanceof IAdListener2){
                        ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(windAdError.getErrorCode(), windAdError.getMessage()));
                    }else {
                        adListener.onAdShowFailed();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001316883L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // imageViews is non-null only after setupMediaView has handled pattern type 2 or 3. The
        // list is passed to the SDK with 0 as the second argument.
        if (imageViews != null) {
            ((WindNativeAdData) adData).bindImageViews(imageViews, 0);
        }
        // In video mode the media container comes from mediaViewLayout, so setupMediaView must
        // have run. Otherwise getMediaContainer would be called on null.
        if (videoMode) {
            adData.bindMediaView(mediaViewLayout.getMediaContainer(), new WindNativeAdData.NativeADMediaListener() {
                // The SDK's video lifecycle callbacks are accepted, but none of them notifies the
                // listener or changes any state.
                @Override
                public void onVideoLoad() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001316883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(WindAdError error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001316883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001316883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001316883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001316883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001316883L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // This timing spans the whole binding, including both SDK bind calls and the listener
        // registrations.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before onBindViews and getAdView. Each call replaces mediaViewLayout with a new one
     * that is match-parent wide and wrap-content high, centred when placed in a FrameLayout.
     */
    void setupMediaView(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        mediaViewLayout = new MediaViewLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,-2);
        layoutParams.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(layoutParams);
        // A pattern type other than 1, 2 or 3 matches no case. imageViews and videoMode then keep
        // whatever values they already had.
        int materialType = adData.getAdPatternType();
        // pattern types 2 and 3 show an image, 1 plays a video
        switch (materialType) {
            // Cases 3 and 2 run the same steps. Each creates one fresh ImageView list, adds the
            // view to the media container at full width and wrap-content height, and clears
            // videoMode. For type 3, imageViews ends up holding exactly one view that onBindViews
            // hands to bindImageViews.
            case 3: {
                ImageView imageView = new ImageView(activity);
                imageViews = new ArrayList<ImageView>();
                imageViews.add(imageView);
                mediaViewLayout.getMediaContainer().addView(imageView, -1, -2);
                videoMode = false;
                AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            break;
            // No child view is added for video. onBindViews later passes the empty media container
            // to bindMediaView. imageViews is not cleared here, so a list left by an earlier call
            // with an image type would still be bound.
            case 1: {
                videoMode = true;
                AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            break;
            case 2:{
                ImageView imageView = new ImageView(activity);
                imageViews = new ArrayList<ImageView>();
                imageViews.add(imageView);
                mediaViewLayout.getMediaContainer().addView(imageView, -1,-2);
                videoMode = false;
                AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the current adData by calling destroy, if there is one. Any exception from destroy
     * is swallowed so this method does not throw from it, and the adData reference itself is kept.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adData !=null) {
            try {
                adData.destroy();
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the drawable resource ID of the ad tag image from the module's R class.
     */
    @Override
    public int getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        int adTagRes = R.drawable.sceneadsdk_module_sigmob_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagRes;
    }

    /**
     * Reads the title directly from the SDK object each time; nothing is cached.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * The SDK's description text is returned unchanged.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String desc = adData.getDesc();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * The ad's icon URL is what this returns as its single image URL.
     */
    @Override
    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Returns null in every case, so callers must handle a missing image list.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String ctaText = adData.getCTAText();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * The source label is produced by StringDecoder on every call rather than being stored in a
     * field.
     */
    @Override
    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns the same layout instance that onBindViews takes its media container from, or null if
     * setupMediaView has not run.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        MediaViewLayout layout = this.mediaViewLayout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316884L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }
}
