package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/** Hands ad statistics events to the app's registered third-party statistics class. */
public final class ThirdPartyStatistics {
    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();
    private IThirdPartyStatistics delegate;

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    /** The class the app named in the SDK parameters (AdSdkManager: AdStatistics). */
    public synchronized void register(Class<? extends IThirdPartyStatistics> type) {
        try {
            delegate = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            delegate = null;
        }
    }

    public void execUpload(Context context, String eventKey, JSONObject json) {
        IThirdPartyStatistics d;
        synchronized (this) {
            d = delegate;
        }
        if (d != null) {
            d.execUpload(context, eventKey, json);
        }
    }
}
