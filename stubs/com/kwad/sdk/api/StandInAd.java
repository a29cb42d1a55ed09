// Kuaishou ad SDK stand-in (not served): what every stand-in ad carries: its scene, the request id as media extra info, its price.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class StandInAd {
    protected final KsScene scene;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    protected StandInAd(KsScene scene) {
        this.scene = scene;
        mediaExtraInfo.put("llsid", scene.getPosId() + "-" + System.nanoTime());
    }

    /** The SDK's extra info of the ad (its request id). */
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** Price in cents (none without a bid response). */
    public int getECPM() {
        return 0;
    }

    public boolean isAdEnable() {
        return true;
    }

    /** The placeholder view the ad shows. */
    protected View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad " + scene.getPosId());
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
