package com.syvetor.basis.componentprovider.syh.bean;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.syh.AdEventListener;

/**
 * What the app asks of the ad service. The position id is set under several names
 * (adKey, key, position, positionId, eventValue): all are the one position id.
 */
public class AdRequest {
    private Context context;
    private String adKey;
    private String scene;
    private ViewGroup container;
    private boolean cacheEnabled;
    private AdEventListener listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getKey() {
        return adKey;
    }

    public void setKey(String key) {
        this.adKey = key;
    }

    public String getPosition() {
        return adKey;
    }

    public void setPosition(String position) {
        this.adKey = position;
    }

    public String getPositionId() {
        return adKey;
    }

    public void setPositionId(String positionId) {
        this.adKey = positionId;
    }

    /** The VIP gift flow requests the ad of the position its event value names. */
    public void setEventValue(String eventValue) {
        this.adKey = eventValue;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }
}
