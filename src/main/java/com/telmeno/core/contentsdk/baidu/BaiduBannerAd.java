/*
 * Wraps an AdWorker that loads a banner ad into a caller's container and keeps the view it
 * produces. The constructor builds the worker and registers callbacks. A finished load triggers
 * show, a show captures the rendered view, and a close is passed to the item listener. Callers
 * then call loadOrRetry, which reloads until a view exists or the retry budget is spent. After
 * that, it shows the existing view again. destroy releases the worker and drops the view and
 * listener.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdEventAdapter;
import unnamed.StringContentInfo;
import unnamed.ViewUtils;

public final class BaiduBannerAd {
    private AdWorker adWorker;
    /**
     * Set only in onAdShowed. It stays null until the first show and becomes null again after
     * destroy.
     */
    private View contentView;
    /**
     * Counts the load attempts made by loadOrRetry. It is never reset, not even by destroy.
     */
    private int retryCount;
    private static final int MAX_RETRY_COUNT = 5;

    private ContentBaiduInfoItemXmView.ItemListener listener;

    public BaiduBannerAd(final ViewGroup container, final StringContentInfo info) {
        final AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // Without an Activity the constructor returns early and leaves adWorker null. loadOrRetry
        // then never loads, and getView stays null.
        final Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        if (activity == null) {
            return;
        }
        // The ad request is keyed by the content item's value.
        adWorker = new AdWorker(activity, new SceneAdRequest(info.getValue()), params);
        adWorker.setAdListener(new AdEventAdapter() {
            @Override
            public void onAdLoaded() {

                long startTime = System.currentTimeMillis();

                // Shows the ad as soon as loading finishes, using the Activity resolved in the
                // constructor.
                adWorker.show(activity);

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1692001317117L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowed() {

                long startTime = System.currentTimeMillis();

                // destroy may have run between load and show, so a cleared worker ends this
                // callback early.
                if (adWorker == null) {

                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1692001317117L){
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdWorkerParams mParams = adWorker.getParams();
                // A missing params object or container leaves contentView unchanged.
                ViewGroup bannerContainer = mParams == null ? null : mParams.getBannerContainer();
                if (bannerContainer != null) {
                    // the banner view is the last child added to the container
                    contentView = bannerContainer.getChildAt(bannerContainer.getChildCount() - 1);
                }

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1692001317117L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {

                long startTime = System.currentTimeMillis();

                // Passes the close on only if setListener was called and destroy has not cleared
                // the listener.
                if (listener != null) {
                    listener.onAdDismissed(info);
                }

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1692001317117L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemListener listener) {

        long startTime = System.currentTimeMillis();

        this.listener = listener;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001317117L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the view captured in onAdShowed, or null before the first show or after destroy.
     */
    public View getView() {

        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001317117L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return contentView;
    }

    /**
     * Safe to call repeatedly, since it reloads only while no view has been captured.
     */
    public void loadOrRetry() {

        long startTime = System.currentTimeMillis();

        if (contentView == null) {
            // The check comes before the increment, so loads happen at counts 0 through 5, six
            // loads in all. The seventh call without a view returns here.
            if (retryCount > MAX_RETRY_COUNT) {

                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1692001317117L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            retryCount++;
            if (adWorker != null) {
                adWorker.load();
            }
        } else {
            // Once a view exists, no further load is made and the existing view is shown instead.
            ViewUtils.show(contentView);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001317117L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void destroy() {

        long startTime = System.currentTimeMillis();

        if (adWorker != null) {
            adWorker.destroy();
            // Clearing the field makes later onAdShowed calls return early and makes loadOrRetry
            // skip loading.
            adWorker = null;
        }
        contentView = null;
        listener = null;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001317117L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
