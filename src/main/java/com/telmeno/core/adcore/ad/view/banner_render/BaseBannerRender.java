package com.telmeno.core.adcore.ad.view.banner_render;

/** Base of the banner renders. */
public abstract class BaseBannerRender implements BannerRender {
}
