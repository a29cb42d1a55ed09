package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import com.syvetor.basis.componentprovider.core.AdComponent;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean2;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.net.NetworkUtils2;
import com.telmeno.core.adcore.core.AdContextProvider;

/** What the SYH SDK tells the app's debug tools: server environment, device ids and activation. */
public class SyhProvider {
    private static final SyhProvider INSTANCE = new SyhProvider();
    private volatile DeviceActivateBean2 deviceActivateBean;
    private volatile String faceId;

    public static SyhProvider getInstance() {
        return INSTANCE;
    }

    /** The backend host the app talks to now. */
    public String getServerEnv() {
        return NetworkUtils2.getHost(true);
    }

    /** The backend host the app talks to by default. */
    public String getDefaultServerEnv() {
        return NetworkUtils2.DEFAULT_HOST;
    }

    public MdidInfoBean getMdidInfo() {
        AdContextProvider.IdProvider ids = AdContextProvider.getIdProvider();
        return new MdidInfoBean(ids.getOaid(), ids.getCdid());
    }

    /** Maker, model, Android version and screen of this device. */
    public String getDeviceInfo(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT
                + "), " + metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** The activation result; none until the device was activated. */
    public DeviceActivateBean2 getDeviceActivateBean() {
        return deviceActivateBean;
    }

    /** The face-verification id; none until a face verification ran. */
    public String getFaceId() {
        return faceId;
    }

    /** The SDK's debug page (the ad service's). */
    public void openDebugPage(Activity activity) {
        AdComponent.getInstance().getAdService().showDebugPage(activity);
    }
}
