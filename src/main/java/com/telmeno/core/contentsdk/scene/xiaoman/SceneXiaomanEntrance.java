/*
 * Fetches a scene's configuration over the network and turns it into an entrance, a fragment or an
 * activity launch. bind() requests the config for the stored sceneId, caches it in sceneConfig,
 * and reports either a module-loaded entrance or the error to the listener. createFragment() and
 * startActivity() pass the cached config when a bind() has already succeeded; otherwise they pass
 * only the scene id, and the fragment or activity then has to fetch the config itself. Calling
 * bind() first is optional, but it spares that second request.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

import unnamed.AppHelper;
import unnamed.XiaomanEntrance2;

public final class SceneXiaomanEntrance implements XiaomanEntrance2 {

    /**
     * Fixed at construction; it is the request key in bind() and the fallback payload when no
     * config is cached.
     */
    private final String sceneId;
    /**
     * Set only by bind()'s success callback, so it stays null until a fetch succeeds, and that
     * null selects the id-only path below. An error never clears it, so a failed later bind keeps
     * the earlier config.
     */
    private SceneConfig sceneConfig;

    public SceneXiaomanEntrance(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * 异步绑定数据，无法立刻创建Fragment，可进行简单页面的加载
     *
     * @param context context in activity life, can be null
     * @param entranceListener entrance listener
     */
    @Override
    public void bind(Context context, final XiaomanEntranceListener entranceListener) {
        // A null context falls back to the application from AdContextProvider, so bind(null,
        // listener) still works.
        SceneNetworkController controller = new SceneNetworkController(getContext(context));
        controller.getXiaomanConfig(sceneId)
                .setSuccessListener(new Response.Listener<SceneConfig>() {
                    @Override
                    public void onResponse(final SceneConfig response) {
                        // Cached even when there is no listener, so a later createFragment() or
                        // startActivity() can skip the fetch.
                        sceneConfig = response;
                        if(entranceListener != null){
                            // The entrance comes from the registered IXiaomanSceneModule, selected
                            // by the placeId of the fetched config.
                            XiaomanEntrance entrance = ModuleRegistry.getModule(IXiaomanSceneModule.class).loadEntrance(response.placeId);
                            entranceListener.onSuccess(entrance);
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(entranceListener != null){
                            entranceListener.onError(error);
                        }
                    }
                })
                .execute();
    }

    /**
     * 创建fragment
     *
     * @return xiaoman fragment
     */
    @Override
    public XiaomanFragment createFragment() {
        SceneXiaomanFragment fragment = new SceneXiaomanFragment();
        Bundle bundle = new Bundle();
        if (sceneConfig == null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
        } else {
            bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 打开页面
     *
     * @param context context can be activity
     */
    @Override
    public void startActivity(Context context) {
        Context ctx = getContext(context);
        Intent intent = new Intent(ctx, SceneXiaomanActivity.class);
        if (sceneConfig == null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
        } else {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneConfig);
        }
        // A context from getContext() may be the application rather than an Activity, and Android
        // refuses to start an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AppHelper.startIntentSafely(ctx, intent);
    }

    private Context getContext(Context context) {
        if (context == null) {
            return AdContextProvider.getApplication();
        }
        return context;
    }
}
