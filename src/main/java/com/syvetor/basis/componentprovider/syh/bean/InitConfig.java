package com.syvetor.basis.componentprovider.syh.bean;

/** What the app hands the ad service at start. */
public class InitConfig {
    /** The app's main activity (ads return there after a launch jump). */
    public Class<? extends android.app.Activity> mainActivityClass;
}
