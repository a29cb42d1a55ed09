/*
 * Shows a scene's content by getting its config, either fetched or passed in, and then loading a
 * child fragment from IXiaomanSceneModule into its content container. initData reads the
 * arguments: a scene id starts loadData, whose network callbacks land in onResponse or
 * onErrorResponse, while a ready SceneConfig goes straight to onResponse. A config that arrives
 * while the fragment has no host is held in mSceneConfig and applied in onAttach. Loading and
 * error views are toggled locally unless setLoading supplied a ContentStateListener, in which case
 * those changes go to it, and back presses, extra functions and destroy are delegated to the
 * child.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ExtraFunction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

import unnamed.ViewUtils;
import unnamed.EventBuilder;

public final class SceneXiaomanFragment extends BaseFragment implements Response.ErrorListener
        , Response.Listener<SceneConfig>, ContentStateListener, XiaomanFragment, ExtraFunction {

    private String mSceneId;                    // 用于获取配置
    private SceneConfig mSceneConfig;           // 无需重复获取，在父容器加载完成后，直接加载子容器xiaoman fragment

    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    /**
     * Null until addNativeFragment runs and again after destroy(). The setters forward to it when
     * it is present, and otherwise only store the value for addNativeFragment to apply later.
     */
    private XiaomanFragment mFragmentProxy;
    /**
     * Created on the first loadData and reused when the error view's refresh retries.
     */
    private SceneNetworkController mController;

    private ExtraFunction mListener;
    private ContentStateListener mStateView;

    @Override
    protected int getLayoutId() {
        return R.layout.content_sdk_fragment_scene_xiaoman;
    }

    @Override
    protected void initView() {
        mLayoutLoading = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        mLayoutError.setRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The first key found wins, so a scene id, which triggers a network fetch, takes
        // precedence over a serialized config.
        if (arguments.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mSceneId = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadData();
        } else if (arguments.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A value of another type is ignored, which leaves the fragment with neither content
            // nor an error view.
            if (serializable instanceof SceneConfig) {
                onResponse((SceneConfig) serializable);
            }
        }
    }

    @Override
    public void onResponse(SceneConfig response) {
        // With no host, requireActivity() in addNativeFragment would throw, so the config is
        // parked until onAttach.
        if (getHost() == null) {
            mSceneConfig = response;
            return;
        }
        // Cleared so that a later onAttach does not add the child a second time.
        mSceneConfig = null;
        addNativeFragment(response);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mSceneConfig != null) {
            addNativeFragment(mSceneConfig);
            mSceneConfig = null;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error shows a fixed decoded message; either way errorCode 0 then reveals the
        // error view.
        ToastUtils.showShort(error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage());
        changeError(0);
    }

    /**
     * When mStateView is set it takes the change and the local views are left alone. Otherwise
     * errorCode 0 shows the error view, any other code hides it, and loading is hidden in both
     * cases.
     */
    @Override
    public void changeError(int errorCode) {
        if (mStateView != null) {
            mStateView.changeError(errorCode);
            return;
        }
        if (errorCode == 0) {
            ViewUtils.show(mLayoutError);
        } else {
            ViewUtils.hide(mLayoutError);
        }
        ViewUtils.hide(mLayoutLoading);
    }

    @Override
    public void changeLoading(int delayTime) {
        if (mStateView != null) {
            mStateView.changeLoading(delayTime);
            return;
        }
        if (delayTime == 0) {
            ViewUtils.show(mLayoutLoading);
        } else {
            ViewUtils.hide(mLayoutLoading);
        }
        ViewUtils.hide(mLayoutError);
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mListener != null) {
            mListener.onReceivedTitle(title);
        }
    }

    @Override
    public void onFinishActivity() {
        if (mListener != null) {
            mListener.onFinishActivity();
        }
    }

    @Override
    public Fragment getNativeFragment() {
        return this;
    }

    @Override
    public void setExtraFunction(ExtraFunction listener) {
        mListener = listener;
        if (mFragmentProxy != null) {
            mFragmentProxy.setExtraFunction(listener);
        }
    }

    @Override
    public void setLoading(ContentStateListener stateView) {
        mStateView = stateView;
        if (mFragmentProxy != null) {
            mFragmentProxy.setLoading(stateView);
        }
    }

    @Override
    public boolean backPressed() {
        return mFragmentProxy != null && mFragmentProxy.backPressed();
    }

    @Override
    public void destroy() {
        if (mFragmentProxy != null) {
            mFragmentProxy.destroy();
            mFragmentProxy = null;
        }
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    private void loadData() {
        // A null or empty id logs an error and shows the error view without sending any request.
        if (TextUtils.isEmpty(mSceneId)) {
            ContentLog.logErrorWithToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            changeError(0);
            return;
        }
        changeLoading(0);
        if (mController == null) {
            // requireContext() throws if the fragment is not attached; loadData is reached only
            // from initData and the refresh click.
            mController = new SceneNetworkController(requireContext());
        }
        mController.getXiaomanConfig(mSceneId)
                .setSuccessListener((Response.Listener<SceneConfig>) this)
                .setErrorListener((Response.ErrorListener) this)
                .execute();
    }

    private void addNativeFragment(SceneConfig response) {
        // The module picks the child using the config's placeId, adId and adInsertId.
        mFragmentProxy = ModuleRegistry.getModule(IXiaomanSceneModule.class).loadFragment(requireActivity(), response.placeId, response.adId,
                response.adInsertId);
        if (mListener != null) {
            mFragmentProxy.setExtraFunction(mListener);
        }
        // The child reports loading and error to the external state listener when one is set;
        // otherwise it reports to this fragment, which toggles its own views.
        mFragmentProxy.setLoading(mStateView != null ? mStateView : this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, mFragmentProxy.getNativeFragment())
                .commitAllowingStateLoss();
        // A statistics event carrying the scene config is tracked each time a child fragment is
        // added.
        EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putSceneConfig(response)
                .trackStatistics();
    }
}
