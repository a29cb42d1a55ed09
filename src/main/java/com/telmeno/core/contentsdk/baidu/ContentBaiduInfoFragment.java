/*
 * Shows a content feed in a list view, reading a content id from the fragment arguments and asking
 * ContentSdk for content with this fragment as the callback. The SDK answers through onLoaded with
 * a provider and channel list, and the fragment registers itself with that provider for the first
 * channel. Items then arrive in onLoadedContent, where each is wrapped and appended to mInfoData,
 * with an ad entry inserted after every BAIDU_COUNT content items. Refresh and load-more gestures
 * replay the stored provider and channels. initSetup depends on the views that initView looks up.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingAware;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;
import com.telmeno.core.contentsdk.base.info.FragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.InfoData;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.content.ContentSdk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils;
import unnamed.ContentInfo;
import unnamed.TimedContentInfo;
import unnamed.StringContentInfo;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingAware, InfoCallback, ContentLoadCallback {


    private static final String[] XM_AD_POSITION = {};
    private static final int BAIDU_COUNT = 3;

    /**
     * Despite its name this holds a ListView, taken from the load view rather than inflated
     * separately.
     */
    private ListView mRecyclerView;
    private ContentBaiduInfoLoadView mLoadView;

    /**
     * Set from outside through setLoading and may stay null, so every use is null-checked.
     */
    private ContentStateListener mPluginViewState;

    private ContentBaiduInfoAdapter mAdapter;

    private String mContentId;
    /**
     * The last channels and provider from onLoaded; the refresh and load-more handlers replay
     * them, so both stay null until the first onLoaded arrives.
     */
    private List<String> mChannels;
    private FragmentProvider mLoader;
    /**
     * Backing list for the adapter, mixing TimedContentInfo content wrappers with
     * StringContentInfo ad entries, so list-view positions index straight into it.
     */
    private List<ContentInfo> mInfoData;

    private int mAdIdIndex;
    /**
     * Counts content items since the last ad and persists across load-more batches, so spacing
     * continues across pages: a batch of 2 and then a batch of 2 puts the ad after the first item
     * of the second batch.
     */
    private int mCount = 0;

    public ContentBaiduInfoFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    protected void initView() {

        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Stays hidden until the first content batch, when onLoadedContent shows it.
        ViewUtils.hide(mLoadView);
    }

    @Override
    protected void initData() {

        Bundle args = getArguments();
        if (args != null) {
            // If the arguments carry no ContentConfig, mContentId stays null and loadData requests
            // nothing.
            Serializable serializable = args.getSerializable(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            if (serializable instanceof ContentConfig) {
                ContentConfig contentConfig = (ContentConfig) serializable;
                mContentId = contentConfig.contentPosId;
                mAdIdIndex = 0;
            }
        }
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
    }

    private void initSetup() {

        loadData();

        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onRefresh2() {
                // Resetting the counter makes the refreshed list get its first ad after three
                // items; the old entries are cleared later in onLoadedContent.
                mCount = 0;
                // Replays the last onLoaded arguments, so the fragment registers again for the
                // first channel.
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onLoadMore() {
                onLoaded(mLoader, mChannels);
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions beyond the data list are not dispatched, but tracking still runs for
                // them.
                if (position < mInfoData.size()) {
                    ContentInfo data = mInfoData.get(position);
                    // Only content items react to clicks here; ad entries are ignored.
                    if (data instanceof TimedContentInfo) {
                        ((TimedContentInfo) data).onClicked(view);
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    @Override
    public void setLoading(ContentStateListener loadingChanger) {
        mPluginViewState = loadingChanger;
    }

    private void loadData() {
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }
        InfoConfig config = InfoConfig.newBuilder(mContentId)
                .setCallback(this)
                .build();
        // Passing this as the callback routes the SDK's replies to onLoaded and the other callback
        // methods.
        ContentSdk.getInstance().startContentFromContext((Context) requireActivity(), config);
    }


    @Override
    public void onLoaded(FragmentProvider loader, List<String> channels) {
        if (channels != mChannels) {
            this.mChannels = channels;
        }

        if (loader != mLoader) {
            mLoader = loader;
        }

        // Only the first channel is used; a null or empty channel list registers nothing.
        if (channels != null && !channels.isEmpty()) {
            mLoader.registerFragment(channels.get(0), ContentBaiduInfoFragment.this);
        }
    }

    @Override
    public void onLoadedError(String message) {

        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }

        mLoadView.updateFooterState();
    }

    @Override
    public void onLoadedContent(String channel, List<InfoData> list) {

        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }

        if (mAdapter != null) {

            ViewUtils.show(mLoadView);

            // On refresh the old entries are dropped before appending, so a refresh replaces the
            // list while load-more extends it.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }

            if (list != null && !list.isEmpty()) {

                for (int i = 0; i < list.size(); i++) {
                    TimedContentInfo timedInfo = new TimedContentInfo(list.get(i));
                    mInfoData.add(timedInfo);

                    // Insert an ad entry after every BAIDU_COUNT content items
                    mCount++;
                    // With BAIDU_COUNT at 3, content items 1, 2 and 3 are followed by an ad, then
                    // the count restarts at 0.
                    if (mCount == BAIDU_COUNT) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }

                        StringContentInfo adInfo = new StringContentInfo(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(adInfo);

                        mCount = 0;
                    }
                }

                // Replaced on each non-empty batch; dismissing an ad removes only that entry from
                // mInfoData and redraws, and content items are never removed this way.
                mAdapter.setItemListener(new ContentBaiduInfoItemXmView.ItemListener() {
                    @Override
                    public void onAdDismissed(ContentInfo item) {
                        synchronized (this) {
                            if (item instanceof StringContentInfo) {
                                boolean remove = mInfoData.remove(item);
                                if (remove) {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                });

                // The adapter receives the same list object each time, so later changes to
                // mInfoData show after the next notify.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Runs whether or not the batch had items, ending the load-more state in both cases.
        mLoadView.finishLoadMore();
    }

    @Override
    public void onLoadedContentError(String message) {
        // A content error shows a toast only during a refresh; a load-more failure just updates
        // the footer.
        if (mLoadView.isRefreshing()) {
            com.telmeno.core.base.utils.toast.ToastUtils.show(requireContext(), message);
        }
        mLoadView.updateFooterState();
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // Only child rows currently attached are recycled; each item view destroys the banner
            // ads it holds.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View childAt = mRecyclerView.getChildAt(i);
                if (childAt instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) childAt).recycle();
                }
            }
        }
        super.onDestroy();
    }

}
