// GDT ad SDK stand-in (not served): what every stand-in ad carries: its slot, a request id as extra info, no price, and the main-thread poster its callbacks come through.
package com.qq.e.comm.pi;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class StandInAd implements AdData {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String posId;
    protected final String token;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public StandInAd(String posId, String token) {
        this.posId = posId;
        this.token = token;
        extraInfo.put("request_id", posId + "-" + System.nanoTime());
    }

    public static void post(Runnable r) {
        MAIN.post(r);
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
