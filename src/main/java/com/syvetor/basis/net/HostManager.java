package com.syvetor.basis.net;

import android.text.TextUtils;

/** Changes the backend host: writes the one host setting that {@link NetworkUtils2} reads. */
public final class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public void setHost(String host) {
        if (TextUtils.isEmpty(host)) {
            System.clearProperty(NetworkUtils2.HOST_PROPERTY);
        } else {
            System.setProperty(NetworkUtils2.HOST_PROPERTY, host);
        }
        NetworkUtils2.refreshConfig();
    }
}
