/*
 * Maps the ssdk_native_ad_style_no_banner layout onto the BaseFeedRender view slots. The icon,
 * title, ad tag, button, description (read from sub_title) and close button are looked up in
 * mAdContainer on each call. The banner image slot is null, and the banner container is
 * mAdContainer itself. initBannerRender calls no setBannerRender, so, unlike the other styles with
 * their AdvancedBannerRender, this class installs no banner render. Clicks are bound to the button
 * through getBtnTV, and setNativeDate only runs the base logic inside the same elapsed-time print
 * wrapper, so all data binding comes from the base class.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractAdPresenter;

public class NativeAdStyleNoneBanner extends BaseFeedRender {
    public NativeAdStyleNoneBanner(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        // Only the timing wrapper runs here; with no setBannerRender call, whatever the base class
        // holds for the render is left as it is.
        long time = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long time = System.currentTimeMillis();
        // Every id looked up below is searched in mAdContainer, so it resolves only when this
        // layout's views are there.
        int result = R.layout.ssdk_native_ad_style_no_banner;
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconIV() {
        long time = System.currentTimeMillis();
        // Generic findViewById casts on assignment: an icon view of the wrong type throws
        // ClassCastException, and a missing id gives null.
        ImageView result = mAdContainer.findViewById(R.id.icon);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getAdTitleTV() {
        long time = System.currentTimeMillis();
        TextView result = mAdContainer.findViewById(R.id.title);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagIV() {
        long time = System.currentTimeMillis();
        ImageView result = mAdContainer.findViewById(R.id.ad_tag);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long time = System.currentTimeMillis();
        TextView result = mAdContainer.findViewById(R.id.btn);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDesTV() {
        long time = System.currentTimeMillis();
        // The description slot reads from sub_title, so the description text lands in that view
        // rather than in one named for it.
        TextView result = mAdContainer.findViewById(R.id.sub_title);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getClickView() {
        long time = System.currentTimeMillis();
        // As in NativeAdStyleLock2, this delegates to getBtnTV, so the button and the click target
        // are always the same view and are null when the layout lacks btn.
        View result = getBtnTV();
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getBannerIV() {
        long time = System.currentTimeMillis();
        // There is no banner image in this layout, so null is returned without a lookup.
        ImageView result = null;
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // Returns the root container itself rather than a child lookup, so this slot is non-null
        // whenever mAdContainer is, even though initBannerRender installs nothing over it.
        ViewGroup result = mAdContainer;
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseBtn() {
        long time = System.currentTimeMillis();
        // Null when the layout has no close_btn.
        View result = mAdContainer.findViewById(R.id.close_btn);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(AbstractAdPresenter<?> presenter) {
        long time = System.currentTimeMillis();
        // The presenter goes straight to the base class, and this override adds no binding of its
        // own, so what this style shows is set entirely by the base implementation and the views
        // returned by the getters above.
        super.setNativeDate(presenter);
        long useTime = System.currentTimeMillis() - time;
        if (useTime > 1692001316659L) {
            System.out.println(useTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
