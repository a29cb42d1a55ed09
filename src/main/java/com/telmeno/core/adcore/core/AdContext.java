package com.telmeno.core.adcore.core;

/**
 * The app's settings for the SDK: the Activity a launch command opens to bring the app's main page up,
 * the device-id (CDID) SDK's app key and the callback told when the device id is known.
 */
public final class AdContext {
    private volatile Class<? extends android.app.Activity> jumpActivityClass;
    private volatile Class<?> adapterClass;

    /** The app's TaskQueue class for RunnableDispatcher (none unless the app sets one). */
    public Class<?> getAdapterClass() {
        return adapterClass;
    }

    public Class<? extends android.app.Activity> getJumpActivityClass() {
        return jumpActivityClass;
    }

    public void setJumpActivityClass(Class<? extends android.app.Activity> jumpActivityClass) {
        this.jumpActivityClass = jumpActivityClass;
    }

    private volatile unnamed.OnFinishedListener callback;

    /** The device-id (CDID) SDK's app key, as the SDK parameters give it. */
    public String getAppKey() {
        i params = j.b();
        return params != null ? params.getCdidAppKey() : null;
    }

    /** Told when the device-id query finished (valid or not) and with which CDID; none unless the app sets one. */
    public unnamed.OnFinishedListener getCallback() {
        return callback;
    }
}
