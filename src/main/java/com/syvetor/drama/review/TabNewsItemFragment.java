/*
 * Shows a channel's content fragment inside this fragment's own layout. A factory packs the
 * channel name and a refresh flag into the arguments. Once the view exists, those arguments are
 * read and the channel's fragment is requested from the ad component's content service. The
 * service hands the loaded fragment to a callback, which configures it and places it in the
 * content container as a child fragment. It does so only if this fragment is still attached.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.drama.R;
import com.syvetor.vipgift.StringDecoder;

import unnamed.RequestParams;

public class TabNewsItemFragment extends LayoutBaseFragment {
    /**
     * Both argument keys are shared by newInstance, which writes them, and onViewCreated, which
     * reads them back.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[] {}, new byte[] {});
    private boolean hasDoneReplaceDpRefresh;
    private boolean needRefresh;
    private int retryCount;

    /**
     * Arguments set here are kept by the framework across recreation, so channel and flag reach
     * onViewCreated even after a restore.
     */
    public static TabNewsItemFragment newInstance(String channel, boolean needRefresh) {
        Bundle args = new Bundle();
        args.putString(CHANNEL, channel);
        args.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * Does not call the superclass, so saved state handed in before attach is dropped rather than
     * stored.
     */
    @Override
    public void setInitialSavedState(Fragment.SavedState state) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments nothing is requested, and the content container stays empty.
        if (getArguments() == null) {
            return;
        }
        String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (getView() == null));
        // The loaded fragment arrives through the lambda and goes straight to showDpFragment; the
        // lambda's own return value is null.
        ComponentProvider.AdComponent.getInstance().getContentService().loadFragment(getContext(), channel, new RequestParams("", ""), fragment -> {
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), TabNewsItemFragment.this + channel+ StringDecoder.decode(new byte[] {}, new byte[] {}));
            showDpFragment(fragment);
            return null;
        });
    }


    private void showDpFragment(Fragment fragment) {
        // When detached, both branches return without touching fragment managers; only the case
        // with no view logs first.
        if (!isAdded()) {
            if (getView() != null) {
                return;
            }
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), this + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        try {
            LogUtils.log(StringDecoder.decode(new byte[] {}, new byte[] {}), this + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The child fragment is configured with the refresh flag before it is attached by the
            // transaction below.
            ComponentProvider.AdComponent.getInstance().getContentService().setupFragment(fragment, needRefresh, 1);
            // commitNowAllowingStateLoss runs the replace synchronously and does not throw if
            // state was already saved.
            getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
            LogUtils.log(StringDecoder.decode(new byte[] {-56, -84, -118, -33, -87, -84}, new byte[] {45, 55, 48, 56, 53, 51, 53, 48, 53}),
                    this + StringDecoder.decode(new byte[] {121, 86, 82, 118, 80, 68, 70, 121, 65, 72, 90, 118, 74, 84, 84, 88, 85, 91, 89, 23, 81, 92, 81, 19, 70, 88, 90, 90, 115, 64, 126, 71, 82, 82, 93, 80, 67, 67, 16, 92, 90, 93, 80, 30},
                            new byte[] {45, 55, 48, 56, 53, 51, 53, 48, 53}));
        } catch (Exception e) {
            // Any failure while configuring or attaching is logged and swallowed, leaving the
            // container as it was.
            LogUtils.logError(StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        }
    }
}
