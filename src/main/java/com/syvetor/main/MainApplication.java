package com.syvetor.main;

import android.app.Application;

/**
 * The app's Application: hands the start to its delegate.
 */
public class MainApplication extends Application {
    private final MainApplicationDelegate delegate = new MainApplicationDelegate();

    @Override
    public void onCreate() {
        super.onCreate();
        delegate.init(this);
    }
}
