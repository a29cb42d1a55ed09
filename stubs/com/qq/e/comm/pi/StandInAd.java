// GDT ad SDK stand-in (not served): what every stand-in ad carries: its slot, a request id as extra info, no price, and the main-thread poster its callbacks come through, and the placeholder view a shown ad puts in its container.
package com.qq.e.comm.pi;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class StandInAd implements AdData {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String posId;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public StandInAd(String posId) {
        this.posId = posId;
        extraInfo.put("request_id", posId + "-" + System.nanoTime());
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The placeholder view a banner or express ad shows. */
    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
