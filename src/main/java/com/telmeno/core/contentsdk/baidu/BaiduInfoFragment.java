/*
 * Hosts a Baidu content feed view inside a fragment and relays its loading and error states to an
 * outer listener. Loading starts only once both the InfoConfig (from loadInfo) and the root
 * FrameLayout (from onCreateView) exist, so those two calls may come in either order. The
 * ContentConfig and channel are read from the fragment arguments when present; otherwise the
 * config is fetched over the network by key before the view is built. The BaiduContentView is
 * created once and then driven by the fragment's lifecycle, back-key, refresh and analytics hooks.
 */
package com.telmeno.core.contentsdk.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingAware;
import com.telmeno.core.contentsdk.base.info.InfoCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.EventBuilder;

public final class BaiduInfoFragment extends Fragment implements BaiduContentAdProvider, ContentStateListener, LoadingAware {

    /**
     * Created lazily by the first loadInfoView and reused after that; it is null until a config is
     * available, and every delegating method checks for that.
     */
    private BaiduContentView mAdLayout;
    /**
     * Set by loadInfo and kept so that onCreateView can start loading when params arrive before
     * the view.
     */
    private InfoConfig mParams;
    /**
     * Root container created in onCreateView; nativeLoadInfo and loadInfoView take their Context
     * from it, so neither may run before it exists.
     */
    private ViewGroup mContentView;
    /**
     * Outer listener for the relayed states; any event that arrives while it is null is dropped.
     */
    private ContentStateListener mPluginViewState;
    /**
     * Channel taken from the arguments, or derived from the config's channel id when the arguments
     * give none.
     */
    private String mChannel;
    /**
     * Config last used to build the view; requestData attaches it to the event it tracks.
     */
    private ContentConfig mConfig;

    @Override
    public void setLoading(ContentStateListener s) {
        long currentTimeMillis = System.currentTimeMillis();

        this.mPluginViewState = s;
        if(this.mAdLayout != null) {
            this.mAdLayout.setLoading(this);
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int code) {
        long currentTimeMillis = System.currentTimeMillis();

        if(this.mPluginViewState != null) {
            this.mPluginViewState.changeError(code);
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int loadingState) {
        long currentTimeMillis = System.currentTimeMillis();

        if(this.mPluginViewState != null) {
            this.mPluginViewState.changeLoading(loadingState);
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();

        this.mContentView = new FrameLayout(inflater.getContext());
        if(this.mParams != null) {
            this.nativeLoadInfo(this.mParams);
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.mContentView;
    }

    /**
     * Entry point for the host. It stores params and starts loading at once only if onCreateView
     * has already run; otherwise onCreateView starts it. Calling it again after the view exists
     * builds another child view from the existing BaiduContentView.
     */
    public void loadInfo(InfoConfig params) {
        long currentTimeMillis = System.currentTimeMillis();

        this.mParams = params;
        if(this.mContentView != null && this.mParams != null) {
            this.nativeLoadInfo(this.mParams);
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves a ContentConfig, preferring the fragment arguments. The channel is read from the
     * arguments in the same step, so a channel given there takes precedence over the config's.
     */
    private void nativeLoadInfo(final InfoConfig params) {
        long currentTimeMillis = System.currentTimeMillis();

        ContentConfig config = null;
        Bundle arg = this.getArguments();
        if(arg != null) {
            config = (ContentConfig)arg.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.mChannel = arg.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // fetch the config remotely when it was not passed in the arguments
        if(config == null) {
            (new ContentNetworkController(this.mContentView.getContext())).getContentConfig(params.getKey()).setSuccessListener(new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Casts the raw Volley response to ContentConfig and passes it to
                    // onConfigLoaded, which builds the view with the captured params.
                    this.onConfigLoaded((ContentConfig) response);
                    final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
                    if (spendTimes > 1692001323813L) {
                        System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                public void onConfigLoaded(ContentConfig config) {
                    long currentTimeMillis = System.currentTimeMillis();
                    BaiduInfoFragment.this.loadInfoView(params, config);
                    final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
                    if (spendTimes > 1692001323813L) {
                        System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long currentTimeMillis = System.currentTimeMillis();

                    // On failure the state listener first receives error code 0, then the caller's
                    // callback, if any, receives the Volley error message, which can be null.
                    BaiduInfoFragment.this.changeError(0);
                    InfoCallback callback = params.getCallback();
                    if(callback != null) {
                        callback.onLoadedError(error.getMessage());
                    }

                    final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
                    if (spendTimes > 1692001323812L) {
                        System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).execute();
        } else {
            // The arguments supplied a config, so the view is built straight away without a
            // network request.
            this.loadInfoView(params, config);
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds or reuses the content view and attaches it to the root container at full size.
     */
    private void loadInfoView(final InfoConfig params, final ContentConfig config) {
        long currentTimeMillis = System.currentTimeMillis();

        this.mConfig = config;
        if(this.mAdLayout == null) {
            if(TextUtils.isEmpty(this.mChannel)) {
                // With no channel from the arguments, the config's channel id is converted to a
                // string, for example 5 becomes "5"; a null config leaves the channel null.
                this.mChannel = (config == null)?null:String.valueOf(config.getChannelId());
            }

            // Params, config and channel are fixed when the view is first created; later calls
            // keep this instance.
            this.mAdLayout = new BaiduContentView(new BaiduAdParams(params, config, this.mChannel));
        }

        final View pluginViewState = this.mAdLayout.createView(this.mContentView.getContext());
        if(this.mAdLayout != null) {
            // Routes the view's states through this fragment on to mPluginViewState.
            this.mAdLayout.setLoading(this);
        } else {
            this.changeLoading(4);
        }

        // Passing -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the
        // content fills the FrameLayout.
        this.mContentView.addView(pluginViewState, -1, -1);

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();

        super.onResume();
        // The view is resumed after super.onResume; the tracking call that follows reports the
        // resume to analytics.
        if(this.mAdLayout != null) {
            this.mAdLayout.onResume();
        }
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();

        super.onPause();
        if(this.mAdLayout != null) {
            this.mAdLayout.onPause();
        }

        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();

        // The content view is torn down before the fragment's own onDestroy runs.
        if(this.mAdLayout != null) {
            this.mAdLayout.onDestroy();
        }

        super.onDestroy();
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not a Fragment callback, so the host must forward key events here. It returns false when no
     * view exists and otherwise whether the view consumed the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTimeMillis = System.currentTimeMillis();

        boolean f = this.mAdLayout != null && this.mAdLayout.handleBackKey(keyCode, event);
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    @Override
    public CpuAdView getContentView() {
        long currentTimeMillis = System.currentTimeMillis();

        final com.baidu.mobads.sdk.api.CpuAdView pluginViewState = this.mAdLayout == null?null:this.mAdLayout.getCpuAdView();
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pluginViewState;
    }

    @Override
    public void requestData() {
        long currentTimeMillis = System.currentTimeMillis();

        if(this.mAdLayout != null) {
            this.mAdLayout.refresh();
            EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(this.mConfig).trackSensors();
        }

        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();

        super.onHiddenChanged(hidden);
        // These analytics hooks report visibility changes and leave the content state untouched.
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();

        super.onViewCreated(view, savedInstanceState);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();

        super.setUserVisibleHint(isVisibleToUser);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        final long spendTimes = System.currentTimeMillis() - currentTimeMillis;
        if (spendTimes > 1692001323813L) {
            System.out.println(spendTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
