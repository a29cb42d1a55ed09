package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** The SDK's support pages that launch commands open: the withdraw page and the general dialog. */
public interface ISupportService {

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int type, String content, SceneAdPath path);
}
