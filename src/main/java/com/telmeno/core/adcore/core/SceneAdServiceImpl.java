package com.telmeno.core.adcore.core;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.vipgift.StringCipher;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.debug.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/** The ad core's own service, registered at start for the SDK parts that ask the ServiceLocator. */
class SceneAdServiceImpl implements IModuleSceneAdService {
    private volatile boolean onlyPreInit = true;
    private final List<String> filterUploadEvents = new ArrayList<>();

    void setInitDone() {
        onlyPreInit = false;
    }

    @Override
    public Application getApplication() {
        return AdContextProvider.getApplication();
    }

    @Override
    public int getNetMode() {
        return NetworkUtils2.getNetMode(false);
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public int getAppVersionCode() {
        String entered = PreferenceStore.getInstance().get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(entered)) {
            return Integer.parseInt(entered);
        }
        try {
            Application app = getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean isDebug() {
        return AdContextProvider.isDebug();
    }

    @Override
    public String getPrdId() {
        return NetworkUtils2.getProductId(getApplication());
    }

    @Override
    public synchronized List<String> getFilterUploadEventList() {
        return new ArrayList<>(filterUploadEvents);
    }

    @Override
    public boolean isOnlyPreInit() {
        return onlyPreInit;
    }
}
