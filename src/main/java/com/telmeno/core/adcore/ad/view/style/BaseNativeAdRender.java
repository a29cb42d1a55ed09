/*
 * Fills an inflated native-ad template from an AbstractAdPresenter and then hands the views back
 * to the presenter for binding and click handling. The constructor inflates the subclass's layout
 * into mAdContainer and builds a banner renderer, and subclasses supply the individual views
 * through getter overrides that may return null to skip a step. setExtraInfos, the setters and
 * setShakeEnable/setAdStyle must be called before setNativeDate, which reads their state once per
 * render to pick fallback text and decide whether to add a shake overlay.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AbstractAdPresenter;
import unnamed.ViewUtils;
import unnamed.ImageLoaderHelper;
import unnamed.AppLogger;

/**
 * @ClassName BaseNativeAdRender
 */
public abstract class BaseNativeAdRender implements INativeAdRender {
    private Context mContext;
    protected ViewGroup mAdContainer;
    private int adStyle;

    protected static final boolean SHOW_BUTTON = true;
    protected static final boolean SHOW_AD_MARQUEE_VIEW = false;

    boolean mEnableDownloadGuide;
    boolean needDisplayMarquee;//默认不展示广告位文案轮展
    private String appName;
    private String developerName;

    private boolean enableShakeView;//默认不展示摇一摇
    protected BannerRender mBannerRender;

    public BaseNativeAdRender(Context ctx, ViewGroup parent) {
        // Only the application context is kept, while inflation below uses the caller's context so
        // the layout gets that context's theme.
        mContext = ctx.getApplicationContext();
        // The abstract layout getter runs during construction, before subclass fields are
        // initialised, so overrides must not depend on them; attachToRoot is false, so parent only
        // supplies layout params.
        mAdContainer = (ViewGroup) LayoutInflater.from(ctx).inflate(this.getAdContainerLayout(), parent, false);
        initBannerRender();
    }

    /**
     * Runs from the constructor after mAdContainer exists, so view getters used here can already
     * find their views.
     */
    protected void initBannerRender() {
        BannerRender render;
        ImageView bannerIV = getBannerIV();
        // With no banner ImageView, mBannerRender stays null and setNativeDate skips banner
        // rendering.
        if(bannerIV != null) {
            render = new ImageBannerRender(bannerIV);
            setBannerRender(render);
        }

    }

    public void setShakeEnable(boolean enable) {
        this.enableShakeView = enable;
    }


    public void setAdStyle(int style) {
        adStyle = style;
    }

    protected boolean wrapHeight;

    /**
     * 广告容器高度wrap_content模式
     * @param is
     */
    @Override
    public void setWrapHeight(boolean is) {
        wrapHeight=is;
    }
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) mAdContainer;
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 图标或者头像
     * @return
     */
    @Override
    public ImageView getIconIV() {
        return null;
    }
    
    public ViewGroup getShakeContainer() {
        return null;
    }


    protected void setBannerRender(BannerRender render) {
        mBannerRender = render;
        
    }


    /**
     * A null or empty map leaves any earlier appName and developerName unchanged; both values are
     * read under decoded keys and can be null if absent.
     */
    public void setExtraInfos(Map<String, String> infoMap) {
        if(infoMap != null && infoMap.size() > 0) {
            appName = infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            developerName = infoMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + developerName);
        }
    }

    public BannerRender getBannerRender() {
        return mBannerRender;
    }

    @Override
    public void setEnableDownloadGuide(boolean enabled) {
        this.mEnableDownloadGuide = enabled;
    }


    /**
     *
     * @return 广告折扣文案控件，默认为null
     */
    protected TextView getAdDiscountTV() {
        return null;
    }

    /**
     * 设置模板上的内容
     * @param adPresenter
     */
    @Override
    public void setNativeDate(AbstractAdPresenter<?> adPresenter) {
        AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The debug log above is still written when the presenter is null.
        if (adPresenter == null) return;
        TextView tv = getAdTitleTV();
        if (tv != null) {
            tv.setText(getTitle(adPresenter));
        }


        TextView discountTV = getAdDiscountTV();
        if (discountTV != null) {
            String adDiscount = adPresenter.getAdToken();
            // An empty or null token hides the discount view with GONE so it takes no space.
            if(TextUtils.isEmpty(adDiscount)) {
                discountTV.setVisibility(View.GONE);
            } else {
                discountTV.setVisibility(View.VISIBLE);
                discountTV.setText(adDiscount);
            }
        }

        // A non-zero ad type is used directly as a drawable resource id; otherwise a non-empty ad
        // id is loaded as an image URL, and with neither the tag view is hidden.
        if (adPresenter.getAdType() != 0) {
            ImageView iv = getAdTagIV();
            if (iv != null) {
                iv.setImageResource(adPresenter.getAdType());
            }
            ViewUtils.show(iv);
        } else if (!TextUtils.isEmpty(adPresenter.getAdId())) {
            ImageView iv = getAdTagIV();
            if (iv != null) {
                ImageLoader.getInstance().displayImage(adPresenter.getAdId(), iv, ImageLoaderHelper.getImageOptions());
            }
            ViewUtils.show(iv);
        } else {
            ViewUtils.hide(getAdTagIV());
        }

        TextView btnTV = getBtnTV();
        if (btnTV != null) {
            btnTV.setText(adPresenter.getIconUrl());
        }


        TextView desTV = getDesTV();
        if (desTV != null) {
            desTV.setText(getDesc(adPresenter));
        }




        if(mBannerRender != null) {
            mBannerRender.render(adPresenter);
        }

        // A supplied shake container gets the shake layer inflated straight into it; without one,
        // an overlay is only added when adStyle is 51.
        if(enableShakeView) {
            ViewGroup shakeParent = getShakeContainer();
            if(shakeParent != null) {
                LayoutInflater.from(shakeParent.getContext()).inflate(R.layout.ssdk_layout_shake_layer, shakeParent, true);

            } else if(adStyle == 51) {

                addShakeViewWhenCustomRender();
            }
        }


        ImageView iconIV = getIconIV();
        if (iconIV != null) {
            String iconImgUrl = adPresenter.getImageUrl();
            // Falls back to the first entry of the image URL list when the single image URL is
            // empty.
            if (TextUtils.isEmpty(iconImgUrl)) {
                List<String> imgUrls = adPresenter.getImageUrls();
                if (imgUrls != null && imgUrls.size() > 0) {
                    iconImgUrl = imgUrls.get(0);
                }
            }
            if (iconImgUrl != null) {
                iconIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconImgUrl, iconIV, ImageLoaderHelper.getImageOptions());
            } else {
                // INVISIBLE rather than GONE keeps the icon's space so the template layout does
                // not shift.
                iconIV.setVisibility(View.INVISIBLE);
            }
        }


        // getBannerContainer must not return null here, because the tags and binding below
        // dereference it.
        ViewGroup bannerContainer = getBannerContainer();
        //给 bannerContainer 记录布局id和当前渲染器
        bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
        // Stores the layout id and this renderer on the container so code holding only the view
        // can recover both.
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickableViews = getClickViews();

        ViewGroup adContainer = this.getAdContainer();
        // The presenter receives this renderer before it binds the container and the click views.
        adPresenter.setNativeAdRender(this);
        adPresenter.bindView(bannerContainer, adContainer);
        adPresenter.bindClickViews(bannerContainer, clickableViews);

    }

    private String getTitle(AbstractAdPresenter<?> adPresenter) {
        String title = adPresenter.getTitle();
        if(TextUtils.isEmpty(title)) {
            //标题为空时使用应用名或开发者名
            title = getExtraInfoText();
        }
        return title;
    }

    private String getDesc(AbstractAdPresenter<?> adPresenter) {
        String des = adPresenter.getDescription();
        if(TextUtils.isEmpty(des)) {
            //描述为空时使用应用名或开发者名
            des = getExtraInfoText();
        }
        return des;
    }

    private String getExtraInfoText() {
        // Prefers a non-empty app name; otherwise returns developerName, which may itself be null
        // or empty.
        String text = !TextUtils.isEmpty(appName) ? appName : developerName;
        return  text;
    }

    /**
     * Null views are skipped but duplicates are not, so a click view that is also the button
     * appears twice in the list.
     */
    protected List<View> getClickViews() {
        List<View> clickableViews = new ArrayList<>();
        checkAndSetView(clickableViews, getBtnTV());
        checkAndSetView(clickableViews, getBannerContainer());
        checkAndSetView(clickableViews, getIconIV());
        checkAndSetView(clickableViews, getAdTitleTV());
        checkAndSetView(clickableViews, getDesTV());
        checkAndSetView(clickableViews, getClickView());
        return clickableViews;
    }

    protected void checkAndSetView(List<View> list, View view) {
        if (view != null) {
            list.add(view);
        }
    }

    @Override
    public void setDisplayMarquee(boolean is) {
        needDisplayMarquee = is;
    }




    /**
     * The overlay needs the container's measured size and position, so it is added only after the
     * first global layout pass.
     */
    private void addShakeViewWhenCustomRender() {
        AppLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the overlay get added once, not on every later
                // layout.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container must have a ViewGroup parent by now, or this cast or the addView
                // call fails.
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View view = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, parent, false);
                // Sized to the container's measured width and height and moved to its x and y, so
                // the shake layer sits exactly on top of it.
                parent.addView(view, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                view.setX(bannerContainer.getX());
                view.setY(bannerContainer.getY());
            }
        });


    }
}
