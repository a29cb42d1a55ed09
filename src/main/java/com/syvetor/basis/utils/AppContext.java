package com.syvetor.basis.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The running Application. */
public final class AppContext {
    private static Application application;

    private AppContext() {}

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            application = Utils.getApp();
        }
        return application;
    }
}
