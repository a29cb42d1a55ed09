/*
 * List row that hosts banner ads, keeping one BaiduBannerAd per ad entry so that a reused row
 * binds to an existing ad instead of creating a new one. bindAd looks up or creates the ad for the
 * entry, hides the row's other children and asks the ad to load or retry. The listener from
 * setListener is handed to each newly created ad. recycle destroys all ads and drops the map and
 * listener, so the row is not meant to be bound again afterward.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ContentInfo;
import unnamed.StringContentInfo;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    private ItemListener listener;
    /**
     * Keyed by ContentInfo, so lookups rely on that type's equals and hashCode; entries live until
     * recycle.
     */
    private Map<ContentInfo, BaiduBannerAd> itemViews = new HashMap<>();

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void bindAd(StringContentInfo dataInfo) {
        if (dataInfo == null) {
            return;
        }

        BaiduBannerAd baiduItemView = itemViews.get(dataInfo);
        if (baiduItemView == null) {
            baiduItemView = new BaiduBannerAd(this, dataInfo);
            // The listener is captured at creation, so a later setListener reaches only ads
            // created afterward.
            baiduItemView.setListener(listener);
            itemViews.put(dataInfo, baiduItemView);
        }

        View adView = baiduItemView.getView();

        // Hide every other child so only this ad's view stays visible
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Children already invisible are skipped, and the current ad's view is left untouched.
            if (adView != childAt && childAt != null && childAt.getVisibility() != View.INVISIBLE) {
                childAt.setVisibility(View.INVISIBLE);
            }
        }
        baiduItemView.loadOrRetry();

    }


    public void recycle() {
        if (itemViews != null) {
            Set<ContentInfo> ads = itemViews.keySet();
            for (ContentInfo item : ads) {
                BaiduBannerAd itemView = itemViews.get(item);
                if (itemView != null) {
                    itemView.destroy();
                }
            }
            itemViews.clear();
            // Nulling the map after destroying the ads makes a second recycle do nothing.
            itemViews = null;
        }

        listener = null;
    }

    public interface ItemListener {
        void onAdDismissed(ContentInfo dataInfo);
    }
}
