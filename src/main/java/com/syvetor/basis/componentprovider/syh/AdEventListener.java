package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.AdEvent;

/**
 * Callbacks of an ad session. The app's listeners override the callbacks under several names
 * (onAdLoaded / onLoadSuccess / onLoaded, onAdFailed / onLoadFailed / onError / onFailed, onAdShowed / onShow,
 * onAdClosed / onClose, onRewardFinish / onReward): each main callback passes on to its other names.
 */
public class AdEventListener {
    public void onAdEvent(AdEvent event) {
    }

    public void onAdLoaded() {
        onLoadSuccess();
        onLoaded();
    }

    public void onAdFailed(String msg) {
        onLoadFailed(msg);
        onError(msg);
        onFailed(msg);
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
        onShow();
    }

    public void onAdShowFailed() {
    }

    public void onAdClosed() {
        onClose();
    }

    public void onVideoFinish() {
    }

    public void onRewardFinish() {
        onReward();
    }

    public void onSkippedVideo() {
    }

    public void onStimulateSuccess() {
    }

    public void onAdExposure() {
    }

    public void onLoadSuccess() {
    }

    public void onLoaded() {
    }

    public void onLoadFailed(String msg) {
    }

    public void onError(String msg) {
    }

    public void onFailed(String msg) {
    }

    public void onShow() {
    }

    public void onClose() {
    }

    public void onReward() {
    }
}
