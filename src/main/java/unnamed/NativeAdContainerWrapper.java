/*
 * Wraps an INativeAdRender so that its ad container sits inside a NativeAdContainer from the
 * com.qq.e native ad SDK. The constructor inserts that NativeAdContainer into the view tree where
 * the original container was. Every other getter and setter forwards to the delegate, so titles,
 * images and buttons remain the delegate's own views. Only getAdContainer answers with the new
 * outer container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdContainerWrapper implements INativeAdRender {
    /**
     * Supplies every view except the outer container and is fixed at construction.
     */
    protected final INativeAdRender delegate;
    /**
     * Created in the constructor with the context of the delegate's container, and holds that
     * container as a child.
     */
    protected final NativeAdContainer container;

    public NativeAdContainerWrapper(INativeAdRender delegate) {
        this.delegate = delegate;

        // Put a NativeAdContainer in place of the delegate's container and move the old one inside it
        ViewGroup oldWrapper = delegate.getAdContainer();
        // The context comes from the delegate's container, so a null from
        // delegate.getAdContainer() throws NullPointerException here.
        container = new NativeAdContainer(oldWrapper.getContext());
        // When the old container is attached, the new one is appended at the end of the same
        // parent with default layout params, so the old index and layout params in that parent are
        // not carried over.
        if (oldWrapper.getParent() != null) {
            ViewGroup parent = (ViewGroup) oldWrapper.getParent();
            // Removal must come first: Android throws IllegalStateException when a View that still
            // has a parent is added to another ViewGroup, which would happen at the addView call
            // below.
            parent.removeView(oldWrapper);
            parent.addView(container);
        }
        // Without a parent, the new container stays detached, and whatever shows the ad has to
        // attach the view that getAdContainer returns.
        container.addView(oldWrapper);
    }

    /**
     * This getter and the other view getters below return the delegate's views unchanged; the
     * wrapper adds no views of its own besides the container.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView adTitleTV = delegate.getAdTitleTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return adTitleTV;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView adTagIV = delegate.getAdTagIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return adTagIV;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView btnTV = delegate.getBtnTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return btnTV;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desTV = delegate.getDesTV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return desTV;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = delegate.getClickView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return clickView;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        ImageView bannerIV = delegate.getBannerIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return bannerIV;
    }

    /**
     * Returns the delegate's layout id; the NativeAdContainer was built in code, not inflated from
     * this layout.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int adContainerLayout = delegate.getAdContainerLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return adContainerLayout;
    }

    /**
     * Forwarded to the delegate only; the NativeAdContainer's own layout params are not changed
     * here.
     */
    @Override
    public void setWrapHeight(boolean wrapHeight) {
        long startTime = System.currentTimeMillis();
        delegate.setWrapHeight(wrapHeight);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Returns the NativeAdContainer, not the delegate's container. The unchecked cast means a
     * caller asking for a type that NativeAdContainer does not extend gets ClassCastException at
     * the call site.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer nativeAdContainer = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return (T) nativeAdContainer;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconIV = delegate.getIconIV();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return iconIV;
    }

    /**
     * The context is the delegate's; the NativeAdContainer was created with the context of the
     * delegate's container.
     */
    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return context;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return bannerContainer;
    }

    /**
     * Forwarded unchanged, like setDisplayMarquee below; the wrapper keeps no copy of either flag.
     */
    @Override
    public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        long startTime = System.currentTimeMillis();
        delegate.setEnableDownloadGuide(enableDownloadGuide);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = delegate.getCloseBtn();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
        return closeBtn;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        long startTime = System.currentTimeMillis();
        delegate.setDisplayMarquee(displayMarquee);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Hands the presenter to the delegate, which fills its own views; the wrapper keeps no
     * reference to the ad.
     */
    @Override
    public void setNativeDate(AbstractAdPresenter<?> newNativeAd) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(newNativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317135L) {
            System.out.println((elapsed + StringDecoder.getString(new byte[]{}, new byte[]{})));
        }
    }
}
