package com.syvetor.basis.componentprovider.ad;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.basis.componentprovider.syh.bean.InitConfig;

import unnamed.ResultCallback2;

/** The ad service (reached as getAdProvider() and getAdService()): start-up, sessions, readiness. */
public interface IAdProvider {
    AdSession createSession(AdRequest request);

    /** Before privacy consent: the core starts without personal data. */
    void preInit(Context context, InitConfig config);

    /** After consent: the ad core is ready. */
    void init(Context context, InitConfig config);

    void setPrivacyMode(Context context, boolean privacyMode);

    void setDebugDeviceId(String deviceId);

    boolean isReady();

    /** Told once (true) when the ad service becomes ready. */
    void addListener(ResultCallback2<Boolean> listener);

    void removeListener(ResultCallback2<Boolean> listener);

    /** Runs the task once the ad service is ready. */
    void execute(Runnable task);

    /** Loads (preloads) an ad position by its numeric id. */
    void load(int positionId, Context context, AdEventListener listener);

    void showDebugPage(Activity activity);
    /** Kuaishou drama content pages. */
    default DramaKsService getDramaKsService() {
        return DramaKsService.getInstance();
    }
}
