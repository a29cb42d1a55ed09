/*
 * Implementations come from IAdProvider.createSession with an AdRequest. Callbacks reach the
 * AdEventListener given to setListener, and getAdInfo exposes the delivered ad's network and eCPM.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.AdInfo2;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;

/** One ad request's life: load, show, pause/resume, destroy. */
public interface AdSession {
    void load();

    void show(Activity activity);

    void destroy();

    void pause();

    void resume();

    void stop();

    void refresh();

    boolean isReady();

    AdInfo2 getAdInfo();

    AdRequest getAdRequest();

    void setListener(AdEventListener listener);
}
