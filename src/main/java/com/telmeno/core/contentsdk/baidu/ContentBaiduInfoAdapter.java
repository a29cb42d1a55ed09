/*
 * Feeds a list view with content items. StringContentInfo items are drawn as ad rows by
 * ContentBaiduInfoItemXmView, and all other items as news rows by ContentBaiduInfoItemBaiduView.
 * The view type keeps recycled views of each kind apart.
 */
package com.telmeno.core.contentsdk.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfo;
import unnamed.StringContentInfo;
import unnamed.TimedContentInfo;

/** Rows of the Baidu news list: news items and the banner-ad slots between them. */
final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_AD = 1;
    private final List<ContentInfo> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemListener itemListener;

    /**
     * Copies the list, so later changes to the caller's list are not seen; the list view redraws
     * only after notifyDataSetChanged.
     */
    void setData(List<ContentInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    void setItemListener(ContentBaiduInfoItemXmView.ItemListener listener) {
        itemListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 and 1), since the list view keeps one
        // recycle pool per type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof StringContentInfo ? TYPE_AD : TYPE_NEWS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentInfo item = data.get(position);
        if (item instanceof StringContentInfo) {
            // The instanceof test reuses convertView only when it has the right class; otherwise a
            // new row view is built.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // Set on every bind so that a recycled ad row takes the current listener.
            view.setListener(itemListener);
            view.bindAd((StringContentInfo) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Only timed items are bound; any other non-ad item gets the row view without data being
        // bound.
        if (item instanceof TimedContentInfo) {
            view.bindData((TimedContentInfo) item);
        }
        return view;
    }
}
