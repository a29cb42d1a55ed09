package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** The tip a position gives while its video ad plays (AdWorkerParams.videoTips): shown as the video starts, gone when it ends. */
public final class VideoTipsController {
    private static VideoTipsController instance;
    private final Context context;
    private Toast toast;

    private VideoTipsController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoTipsController getInstance(Context context) {
        if (instance == null) {
            instance = new VideoTipsController(context);
        }
        return instance;
    }

    public void showTips(String tips) {
        dismissTips();
        if (!TextUtils.isEmpty(tips)) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void dismissTips() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
