package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Start settings handed to the ad SDK (the activity that is the app's main screen).
 */
public class InitConfig {
    public Class<?> mainActivityClass;
}
