// GDT ad SDK stand-in (not served): a native (self-render) ad; binding it to views reports the show (once), a click on a click view the click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.StandInAd;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData extends StandInAd {
    private NativeADEventListener eventListener;
    private boolean exposed;

    NativeUnifiedADData(String posId) {
        super(posId);
    }

    /** Download-app facts of an app ad (none: the placeholder is no app ad). */
    public AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public String getTitle() {
        return "Ad " + posId;
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public boolean isAppAd() {
        return false;
    }

    /** 1: image ad, 2: video ad. */
    public int getAdPatternType() {
        return 1;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                if (eventListener != null) eventListener.onADClicked();
            });
        }
        post(() -> {
            if (eventListener != null && !exposed) {
                exposed = true;
                eventListener.onADExposed();
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }

    public void resume() {
    }

    public interface AppMiitInfo {
        String getAppName();

        String getAuthorName();

        String getVersionName();

        String getPrivacyAgreement();

        String getPermissionsUrl();
    }
}
