/*
 * Declares a factory that returns an INativeAdRender for an integer layout type, given a Context,
 * a container and the ad presenter.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.AbstractAdPresenter;

/**
 * 自渲染广告布局的工厂类
 */
public interface INativeAdRenderFactory {
     INativeAdRender getNativeAdRender(int layoutType, Context context, ViewGroup adContainer, AbstractAdPresenter<?> adPresenter);
}
