package com.telmeno.core.base.services;

import android.app.Application;

import java.util.List;

public interface IModuleSceneAdService {
    Application getApplication();

    boolean isDisableAndroidId();

    int getNetMode();

    List<String> getFilterUploadEventList();
}
