// CSJ (Pangle) ad SDK stand-in (not served): what every stand-in ad carries: its slot, the request id as media extra info, a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class StandInAd {
    protected final AdSlot slot;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    protected StandInAd(AdSlot slot) {
        this.slot = slot;
        mediaExtraInfo.put("request_id", slot.getCodeId() + "-" + System.nanoTime());
    }

    /** The SDK's extra info of the ad (its request id). */
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** 4: the ad downloads an app; the stand-in ads open a page (3). */
    public int getInteractionType() {
        return 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void destroy() {
    }

    /** The placeholder view the ad shows. */
    protected View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad " + slot.getCodeId());
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
