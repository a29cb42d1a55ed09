/*
 * Base fragment that runs lazyFetchData once, the first time the fragment is both set up and
 * visible to the user, and forwards later visibility changes to onVisible and onInvisible. Two
 * flags record whether the view-created and activity-created callbacks have run, and whichever
 * arrives second marks the proxy ready. Visibility reaches the proxy only through
 * setUserVisibleHint. onResume fires that again when the hint is already true, so a page that
 * became visible before its view existed gets its first load at resume. Lifecycle calls are also
 * passed to the analytics track helper.
 */
package com.telmeno.core.contentsdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Set once onViewCreated has run. Together with mActivityCreate, it decides when the proxy is
     * told it is ready.
     */
    private boolean mViewCreate = false;

    private boolean mActivityCreate = false;

    /**
     * Anonymous proxy that maps its load, show and hide callbacks onto this fragment's abstract
     * hooks. It is built with the field, so it exists before any lifecycle callback uses it.
     */
    private LazyLoadProxy lazyLoadProxyFragment = new LazyLoadProxy(this) {
        @Override
        public void onLoad() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323779L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onShow() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323779L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onHide() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323779L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityCreated(bundle);
        mActivityCreate = true;
        // onViewCreated normally runs first, so ready usually fires here. The flag check makes
        // either order work.
        if (mViewCreate) {
            lazyLoadProxyFragment.onReady();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onViewCreated(view, bundle);
        mViewCreate = true;
        if (mActivityCreate) {
            // Only reached as ready when the activity callback has already run. A later view
            // re-creation marks ready again, which just sets the same flag.
            lazyLoadProxyFragment.onReady();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // When the hint is true, this calls back into setUserVisibleHint(true) below. That makes
        // onVisible run on every resume of a visible page, and lets the first load happen here.
        lazyLoadProxyFragment.onResumeVisible();
        FragmentTrackHelper.trackFragmentResume(this);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only tracks the pause. The proxy is not told, so onInvisible does not run when the
        // fragment is paused.
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setUserVisibleHint(z);
        // The proxy reads the hint through getUserVisibleHint, so super must store the new value
        // before this call.
        lazyLoadProxyFragment.onUserVisibleHintChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 首次对用户可见时加载数据
     */
    public abstract void lazyFetchData();

    @Override
    public void onHiddenChanged(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hide and show through a fragment transaction are only tracked here. They are not
        // forwarded to the proxy, so onVisible and onInvisible do not fire for them.
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323779L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 隐藏时的操作
     */
    public abstract void onInvisible();

    /**
     * onResume()/显示时的操作
     */
    public abstract void onVisible();
}
