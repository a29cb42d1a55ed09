/*
 * Loads a scene configuration for one scene id and starts the scene module with it. show builds a
 * network request, and on success the returned SceneConfig is stored in a field and passed with
 * the activity to the module's startSdk. On failure, the caller's listener, if not null, gets the
 * error message. startActivity first gives the module its label and listener, then calls show. The
 * module is looked up once in the constructor from ModuleRegistry, and the scene id is fixed
 * there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IJuXiangWanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanListener;

public final class JuXiangWanLauncherImpl implements JuXiangWanLauncher {

    //配置相关
    private SceneConfig sceneConfig;
    /**
     * Set only in the constructor; show and startActivity call it without a null check, so a
     * registry that returns null makes them throw.
     */
    private IJuXiangWanSceneModule sceneModule;

    /**
     * Sent with every config request made by show, so one launcher always asks for the same scene.
     */
    private final String sceneId;

    public JuXiangWanLauncherImpl(final String sceneId){
        this.sceneId = sceneId;
        sceneModule = ModuleRegistry.getModule(IJuXiangWanSceneModule.class);
    }

    @Override
    public void show(final Activity activity, final JuXiangWanListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new controller is built on each show call, from the application context rather than
        // the activity itself.
        SceneNetworkController netController = new SceneNetworkController(activity.getApplicationContext());
        // The listener is raw, so the response arrives as Object and is cast to SceneConfig; any
        // other response type throws ClassCastException inside the callback.
        Response.Listener successListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                applyConfig((SceneConfig) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317126L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void applyConfig(SceneConfig config) {
                long currentTimeMillis = System.currentTimeMillis();
                // The config is stored before startSdk runs, so the field holds the latest
                // received config even if startSdk throws.
                sceneConfig = config;
                // Uses the activity passed to show, captured by this listener, and not one from a
                // later call.
                sceneModule.startSdk(activity, sceneConfig);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317126L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Response.ErrorListener failListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null listener is allowed: the error is then dropped without a report, and
                // getMessage may itself pass null to onError.
                JuXiangWanListener callback = listener;
                if (callback != null) {
                    callback.onError(error.getMessage());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001317126L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Both listeners are attached before execute starts the request, so neither outcome can go
        // unheard.
        netController.getJuXiangWanConfig(sceneId).setSuccessListener(successListener).setErrorListener(failListener).execute();
        // Timing check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startActivity(Activity activity, JuXiangWanLabel curLabel, JuXiangWanListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Label and listener go to the module before show, so they are already set when the
        // success callback calls startSdk.
        sceneModule.setShowModule(curLabel);
        sceneModule.setListener(listener);
        show(activity, listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Falls back to the process Application from AdContextProvider when the given context is null;
     * otherwise the argument is returned unchanged.
     */
    private Context getContext(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            Application application = AdContextProvider.getApplication();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692001317127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return application;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001317127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
}
