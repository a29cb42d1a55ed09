// GDT ad SDK stand-in (not served): loads native (self-render) ads; each load answers through its listener with one placeholder ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.pi.StandInAd;

import java.util.Collections;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        StandInAd.post(() -> listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(posId))));
    }
}
