package com.syvetor.basis.net;

import android.app.Application;
import android.content.Context;

/** Base of the backend models: the application context, base URL and URL path. */
public abstract class BaseNetModel {
    protected final Context context;

    protected BaseNetModel(Application application) {
        this.context = application;
    }

    protected String getBaseUrl() {
        return "";
    }

    /** The model's path under the backend host. */
    protected String getUrlPath() {
        return getBaseUrl();
    }

    public Context getContext() {
        return context;
    }

    protected String getUrl(String path) {
        return NetworkUtils2.buildUrl(NetworkUtils2.getBaseHost(context), getUrlPath(), path, context);
    }
}
