package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.AbstractAdPresenter;

/** Puts a native ad's banner (image or the network's own view) into a template. */
public interface BannerRender {
    void render(AbstractAdPresenter<?> adPresenter);
}
