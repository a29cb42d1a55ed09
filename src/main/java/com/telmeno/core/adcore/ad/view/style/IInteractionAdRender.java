package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

/** An interstitial template: a native template with a countdown. */
public interface IInteractionAdRender extends INativeAdRender {
    TextView getCountdownTV();

    void renderCountdownTime(int timeInSec);
}
