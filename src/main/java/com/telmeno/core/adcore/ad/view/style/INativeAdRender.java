package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.AbstractAdPresenter;

/** A template that shows a native ad's data in a view. */
public interface INativeAdRender {
    <T extends ViewGroup> T getAdContainer();

    Context getContext();

    void setNativeDate(AbstractAdPresenter<?> adPresenter);
}
