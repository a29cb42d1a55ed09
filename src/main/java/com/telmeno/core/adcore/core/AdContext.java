package com.telmeno.core.adcore.core;

/**
 * The app's settings for the SDK: the Activity a launch command opens to bring the app's main page up,
 * the device-id (CDID) SDK's app key and the callback told when the device id is known.
 */
public final class AdContext {
    private volatile Class<? extends android.app.Activity> jumpActivityClass;

    /** The app's TaskQueue class for RunnableDispatcher: the app sets none. */
    public Class<?> getAdapterClass() {
        return null;
    }

    public Class<? extends android.app.Activity> getJumpActivityClass() {
        return jumpActivityClass;
    }

    public void setJumpActivityClass(Class<? extends android.app.Activity> jumpActivityClass) {
        this.jumpActivityClass = jumpActivityClass;
    }

    /** The device-id (CDID) SDK's app key, as the SDK parameters give it. */
    public String getAppKey() {
        i params = j.b();
        return params != null ? params.getCdidAppKey() : null;
    }

    /** Told when the device-id query finished (valid or not) and with which CDID: the app sets none. */
    public unnamed.OnFinishedListener getCallback() {
        return null;
    }
}
