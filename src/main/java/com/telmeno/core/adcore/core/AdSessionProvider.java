package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ad.IAdProvider;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.basis.componentprovider.syh.bean.InitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ResultCallback2;

/**
 * The ad service of the core: one session per request object (asking again gives the same session),
 * start-up in two steps (preInit before privacy consent, init after), readiness listeners and tasks
 * held until the service is ready.
 */
public class AdSessionProvider implements IAdProvider {
    private final Map<AdRequest, AdSessionImpl> sessions = new WeakHashMap<>();
    private final List<ResultCallback2<Boolean>> readyListeners = new ArrayList<>();
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean privacyMode = true;

    @Override
    public synchronized AdSession createSession(AdRequest request) {
        AdSessionImpl session = sessions.get(request);
        if (session == null || session.isDestroyed()) {
            session = new AdSessionImpl(request);
            sessions.put(request, session);
        }
        return session;
    }

    @Override
    public void preInit(Context context, InitConfig config) {
        if (config != null) {
            AdContextProvider.getConfig().setJumpActivityClass(config.mainActivityClass);
        }
        AdContextProvider.init((Application) context.getApplicationContext(), AdContextProvider.isDebug());
    }

    @Override
    public void init(Context context, InitConfig config) {
        preInit(context, config);
        List<ResultCallback2<Boolean>> listeners;
        List<Runnable> tasks;
        synchronized (this) {
            if (ready) {
                return;
            }
            ready = true;
            SdkCore.onInitDone();
            listeners = new ArrayList<>(readyListeners);
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (ResultCallback2<Boolean> l : listeners) {
            l.onResult(true);
        }
        for (Runnable task : tasks) {
            main.post(task);
        }
    }

    @Override
    public synchronized void setPrivacyMode(Context context, boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    public synchronized boolean isPrivacyMode() {
        return privacyMode;
    }

    /** The networks' debug device id: no network in this build reads one. */
    @Override
    public void setDebugDeviceId(String deviceId) {
    }

    @Override
    public synchronized boolean isReady() {
        return ready;
    }

    @Override
    public synchronized void addListener(ResultCallback2<Boolean> listener) {
        readyListeners.add(listener);
    }

    @Override
    public synchronized void removeListener(ResultCallback2<Boolean> listener) {
        readyListeners.remove(listener);
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            if (!ready) {
                pendingTasks.add(task);
                return;
            }
        }
        main.post(task);
    }

    @Override
    public void load(int positionId, Context context, AdEventListener listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPositionId(String.valueOf(positionId));
        request.setCacheEnabled(true);
        request.setListener(listener);
        createSession(request).load();
    }

    @Override
    public void showDebugPage(Activity activity) {
        // the SDK's debug page: its debug tools panel (log switches, identity, overrides, ad tests, checks, ad sources)
        new com.telmeno.core.debug.DebugPanelLauncher(activity).requestPermissionAndShow();
    }
}
