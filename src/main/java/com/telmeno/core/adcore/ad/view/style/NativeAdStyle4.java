/*
 * Binds a native feed ad to a layout with a row of picture slots and shows as many of the ad's
 * image URLs as that row has children. setNativeDate first runs the base binding, then finds the
 * multiple_img_container row and passes it, together with adPresenter.getImageUrls(), to
 * initImgLayout. initImgLayout calls ViewUtils.hide on the row when there are no URLs. Otherwise
 * it loads each URL into the matching child through Universal Image Loader. Title and description
 * come from news_info and news_title, the whole container is the click target, and tag, button and
 * banner ImageView are returned as null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.AbstractAdPresenter;
import unnamed.ImageLoaderHelper;
import unnamed.ViewUtils;

public class NativeAdStyle4 extends BaseFeedRender {

    public NativeAdStyle4(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.ssdk_native_ad_style_4;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // the pictures' row is the banner: setNativeDate tags and binds the banner container
        return mAdContainer.findViewById(R.id.multiple_img_container);
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title slot is news_info and the description slot news_title, the same pairing as
        // style 3.
        TextView tvTitle = mAdContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tvTitle;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no ad tag view.
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView desTV = mAdContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desTV;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The full container is the click view, so the clickable area covers the picture row as
        // well as the text.
        return mAdContainer;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();

        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }


    /**
     * 设置广告数据，适配多图
     * @param adPresenter
     */
    @Override
    public void setNativeDate(AbstractAdPresenter<?> adPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base binding runs first, so the row's visibility and pictures end up as
        // initImgLayout sets them last.
        super.setNativeDate(adPresenter);

        LinearLayout img_container = mAdContainer.findViewById(R.id.multiple_img_container);
        // Layouts without this id skip the picture step, and getImageUrls() is then not called at
        // all.
        if(img_container!=null) {
            initImgLayout(img_container, adPresenter.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fills the row's children in order from the URL list; the row's child count caps how many
     * pictures appear. Each child up to that cap is cast to ImageView, so every slot must be an
     * ImageView or the cast throws.
     */
    private void initImgLayout(LinearLayout img_container, List<String> imgUrls) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null and empty lists both hide the whole row and return before any child is touched, so
        // the children keep their previous pictures and visibility.
        if(imgUrls==null||imgUrls.isEmpty()) {
            ViewUtils.hide(img_container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001316656L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Worked example: 5 URLs and 3 children give maxCount 3, so the 4th and 5th URLs are
        // dropped. With 2 URLs and 3 children maxCount is 2, and the third child is left
        // untouched, keeping whatever it showed before.
        int maxCount = Math.min(imgUrls.size(), img_container.getChildCount());
        for(int i=0;i<maxCount;i++) {
            ImageView iv = (ImageView) img_container.getChildAt(i);
            if(i<img_container.getChildCount()) {
                ViewUtils.show(iv);
                // The load goes through the shared ImageLoader singleton with the display options
                // from ImageLoaderHelper.getImageOptions(), and the picture arrives
                // asynchronously.
                ImageLoader.getInstance().displayImage(imgUrls.get(i), iv, ImageLoaderHelper.getImageOptions());
            } else {
                iv.setVisibility(View.INVISIBLE);
            }
        }
        // The row is shown only on this non-empty path, after its children have been set up.
        ViewUtils.show(img_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001316656L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
