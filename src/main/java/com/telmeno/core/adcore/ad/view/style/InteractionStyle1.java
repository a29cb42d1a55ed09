/*
 * Provides the views of one interstitial layout by overriding BaseInteractionRender. Each getter
 * looks up a child of mAdContainer by id, or returns null where this layout has no such view (the
 * icon and the single banner image). initBannerRender installs a nested BannerRender built from
 * two views: the big-image area and a small-image row. When the ad has more than one image URL,
 * BannerRender fills the row with up to three image views. Otherwise it hands the big-image area
 * to AdvancedBannerRender with image style 1. Most methods wrap their work in a wall-clock timing
 * check that prints only when the measured span exceeds a fixed constant.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.AbstractAdPresenter;
import unnamed.ImageLoaderHelper;
import unnamed.UnitConverter;
import unnamed.ViewUtils;

/**
 * 插屏样式1
 */
public class InteractionStyle1 extends BaseInteractionRender {

    /**
     * Caps how many small images renderSmallImgLayout adds: with five URLs, only the first three
     * are considered.
     */
    private final static int MAX_SMALL_IMG_COUNT = 3;

    /**
     * Passes both arguments to the base class; every getter below reads mAdContainer, so it has to
     * be available once this returns.
     */
    public InteractionStyle1(Context context,ViewGroup adContainer) {
        super(context,adContainer);
    }

    @Override protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // Reuses getBannerContainer for the big-image area, and the row comes from the same
        // mAdContainer. If the row id is missing, the LinearLayout is null, and
        // renderSmallImgLayout checks for that before touching it.
        setBannerRender(new BannerRender(getBannerContainer(),(LinearLayout)mAdContainer.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured span is larger than this constant; otherwise
        // nothing happens besides the work above.
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if no view carries this id; the cast assumes that view is a
        // TextView.
        TextView view = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The cast requires the view with this id to be a ViewGroup in the layout, or it throws
        // ClassCastException.
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon view, so callers receive null and must handle it.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The clickable area is a different view from the action button returned by getBtnTV.
        View view = mAdContainer.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no single banner ImageView here; banner images are drawn by BannerRender into
        // its two containers instead.
        return null;
    }

    @Override public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Identifies the layout resource for this style.
        int layout = R.layout.ssdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Static nested, so it holds no reference to the outer renderer and works only on the two
     * containers handed to its constructor.
     */
    private static class BannerRender extends BaseBannerRender {

        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;

        public BannerRender(ViewGroup simpleBannerContainer,LinearLayout mult) {
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = mult;
        }
        /**
         * Fetched once per BannerRender when it is created, then reused for every small image it
         * loads.
         */
        private DisplayImageOptions mImageLoaderOpt = ImageLoaderHelper.getImageOptions();

        /**
         * A null presenter renders nothing. Example: two or more URLs select the small-image row,
         * while one URL, an empty list or a null list select the big-image area.
         */
        @Override public void render(AbstractAdPresenter<?> adPresenter) {
            long startTime = System.currentTimeMillis();
            if (adPresenter != null){
                List<String> imageUrls = adPresenter.getImageUrls();
                // 多张图时渲染小图布局，否则渲染大图
                if (imageUrls != null && imageUrls.size() > 1){
                    renderSmallImgLayout(adPresenter);
                }else{
                    renderBigImgLayout(adPresenter);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A new AdvancedBannerRender is created on every call, bound to the big-image container
         * passed in at construction.
         */
        private void renderBigImgLayout(AbstractAdPresenter<?> adPresenter){
            long startTime = System.currentTimeMillis();
            AdvancedBannerRender bannerRender = new AdvancedBannerRender(simpleBannerContainer);
            // Uses image style 1, the same value InteractionStyle10 and InteractionStyle11 return
            // from getImageStyle.
            bannerRender.setImageStyle(1);
            bannerRender.render(adPresenter);
            ViewUtils.show(simpleBannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderSmallImgLayout(AbstractAdPresenter<?> adPresenter){
            long startTime = System.currentTimeMillis();
            // Without the row there is nowhere to add images, so the method returns after the
            // timing check and leaves the big-image area untouched.
            if (multBannerContainer == null){
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001316642L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Removes images from an earlier render, so calling render again replaces them instead
            // of appending.
            multBannerContainer.removeAllViews();
            List<String> imageUrls = adPresenter.getImageUrls();
            // imageUrls is non-null here because render only calls this when the list has more
            // than one entry.
            int imageCount = Math.min(imageUrls.size(),MAX_SMALL_IMG_COUNT);
            for (int i = 0 ; i < imageCount; i++){
                String imgUrl = imageUrls.get(i);
                // Null or empty URLs are skipped but still count toward the cap, so URLs [a, "",
                // b, c] add only a and b.
                if (!TextUtils.isEmpty(imgUrl)){
                    ImageView imageView = new ImageView(multBannerContainer.getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setBackgroundColor(multBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                    // Adding the view first makes the LinearLayout supply default
                    // LinearLayout.LayoutParams, which the cast on the next line relies on.
                    multBannerContainer.addView(imageView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                    // -1 is MATCH_PARENT, so each image fills the row height at a fixed width of
                    // 104dp.
                    layoutParams.height = -1;
                    layoutParams.width = UnitConverter.dpToPixels(104.0f);
                    // Left margin 2.5dp, right 2dp, no vertical margin; three images therefore
                    // take about 3 × 108.5 = 325.5dp of width.
                    layoutParams.setMargins(UnitConverter.dpToPixels(2.5f),0,UnitConverter.dpToPixels(2.0f),0);
                    imageView.setLayoutParams(layoutParams);
                    // Universal Image Loader fetches and sets the bitmap asynchronously, so the
                    // image may appear after this method returns.
                    ImageLoader.getInstance().displayImage(imgUrl, imageView, mImageLoaderOpt);
                }
            }
            // The row is shown even when every URL was skipped and it has no children.
            ViewUtils.show(multBannerContainer);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
