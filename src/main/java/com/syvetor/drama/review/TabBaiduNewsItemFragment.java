/*
 * Shows one channel's content inside a tab by embedding a fragment supplied by the ad component's
 * content provider. Arguments set by newInstance are read in onViewCreated, which then calls
 * refreshData. The first call asks the provider for a content fragment and a refresh Runnable. The
 * fragment is placed in the id_dp_content container and the Runnable is kept. Later calls run that
 * Runnable instead of loading again, as long as the embedded fragment is still added.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {
    @Override
    protected int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    private String channel;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;
    /**
     * The keys are decoded once at class load and shared by newInstance and onViewCreated, so
     * writes and reads use the same strings.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static TabBaiduNewsItemFragment newInstance(String channel, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channel);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields keep their defaults and no content is requested.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        // A missing refresh flag reads as false.
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    private Runnable refreshFragmentRunnable;
    private Fragment dpFragment;

    // Refreshes the shown content fragment if there is one, otherwise requests a new one
    public void refreshData() {
        // All three checks are needed: a stored Runnable is only run while its fragment is still
        // attached; otherwise a new fragment is requested.
        if (dpFragment != null && dpFragment.isAdded() && refreshFragmentRunnable != null) {
            refreshFragmentRunnable.run();
        } else {
            // A null or empty channel skips the request entirely, so the tab stays blank.
            if (!TextUtils.isEmpty(channel))
                AdComponent.getInstance().getContentProvider().loadContentFragment(getContext(), contentPosId, channel, needRefresh, 2, new Function2<Fragment, Runnable, Unit>() {
                    @Override
                    public Unit invoke(Fragment fragment, Runnable runnable) {
                        showDpFragment(fragment);
                        // The Runnable is stored only when the callback arrives; a refreshData
                        // call before then sends a second load request.
                        refreshFragmentRunnable = runnable;
                        return null;
                    }
                });
        }
    }

    /**
     * The empty override discards any state a state-saving pager adapter passes in, so a recreated
     * page starts fresh and loads its content again.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    /**
     * The reference is kept even when this fragment is not added, so a later refreshData can see
     * it.
     */
    private void showDpFragment(Fragment fragment) {
        this.dpFragment = fragment;
        if (isAdded()) {
            try {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The commit runs now and is allowed after state is saved; any exception is caught
                // and dropped, leaving the container as it was.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {
            if (getView() != null) {
            }
        }
    }
}
