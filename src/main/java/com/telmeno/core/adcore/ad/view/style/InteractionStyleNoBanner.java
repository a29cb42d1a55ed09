/*
 * Supplies the views and layout of an interstitial ad style that has no banner, looking each up by
 * id in the inherited mAdContainer for BaseInteractionRender. initBannerRender is overridden
 * without calling the superclass, and the banner and ad-tag image getters return null. The click
 * target is the whole bottom container rather than just the button text view. setNativeDate adds a
 * second set of views to the base behaviour: a small image loaded through Universal Image Loader
 * plus a second title and description.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import unnamed.AbstractAdPresenter;
import unnamed.ImageLoaderHelper;

public class InteractionStyleNoBanner extends BaseInteractionRender {

    public InteractionStyleNoBanner(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getCountdownTV() {
        long startTs = System.currentTimeMillis();
        TextView textView = (TextView) mAdContainer
                .findViewById(R.id.sceneAdSdk_count_down_close);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconIV() {
        long startTs = System.currentTimeMillis();
        ImageView imageView = (ImageView) mAdContainer
                .findViewById(R.id.icon);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    protected void initBannerRender() {
        long startTs = System.currentTimeMillis();
        // this style has no banner render
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseBtn() {
        long startTs = System.currentTimeMillis();
        // Close control is iv_close here, unlike other styles that use close_btn.
        View  mCloseBtn = mAdContainer.findViewById(R.id.iv_close);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mCloseBtn;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTs = System.currentTimeMillis();
        TextView mTitle = (TextView) mAdContainer
                .findViewById(R.id.title);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mTitle;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag image in this layout; callers get null.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTs = System.currentTimeMillis();
        TextView mAdBtn = (TextView) mAdContainer
                .findViewById(R.id.tv_view);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdBtn;
    }

    @Override
    public TextView getDesTV() {
        long startTs = System.currentTimeMillis();
        TextView mText1 = (TextView) mAdContainer
                .findViewById(R.id.sub_title);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mText1;
    }

    @Override
    public View getClickView() {
        long startTs = System.currentTimeMillis();
        View mClickView = mAdContainer
                .findViewById(R.id.bottom_container);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mClickView;
    }

    @Override
    public ImageView getBannerIV() {
        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No banner image exists, matching the empty initBannerRender.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTs = System.currentTimeMillis();
        // Inflates layout style 6, whose ids must include every id looked up in this class.
        int dimen = R.layout.ssdk_interction_style_6;
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dimen;
    }

    @Override
    public void setNativeDate(AbstractAdPresenter<?> abstractAdPresenter) {
        long startTs = System.currentTimeMillis();
        // Runs before the null check, so the base class receives the presenter even when it is
        // null.
        super.setNativeDate(abstractAdPresenter);
        // Only with a presenter are the duplicate views filled; they must all exist in the layout,
        // as the results of findViewById are used without null checks.
        if (abstractAdPresenter != null) {
            // Loads the ad's image URL, not its icon URL, into the small icon view asynchronously,
            // with the shared options from ImageLoaderHelper.
            ImageLoader.getInstance().displayImage(abstractAdPresenter.getImageUrl(), (ImageView) mAdContainer.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getImageOptions());
            ((TextView)mAdContainer.findViewById(R.id.title_2)).setText(abstractAdPresenter.getTitle());
            ((TextView)mAdContainer.findViewById(R.id.sub_title_2)).setText(abstractAdPresenter.getDescription());
        }

        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTs = System.currentTimeMillis();
        // Despite having no banner, a container view is still returned, taken from
        // fl_empty_ad_container.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_empty_ad_container);
        long endTs = System.currentTimeMillis();
        long dua=(endTs-startTs);
        if (dua>1692001316648L){
            System.out.println(dua+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }
}
