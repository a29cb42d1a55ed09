package com.syvetor.basis.componentprovider.core;

import com.syvetor.basis.componentprovider.ad.IAdProvider;

/** The ad component as the debug tools reach it: its ad service. */
public class AdComponent {
    private static final AdComponent INSTANCE = new AdComponent();

    public static AdComponent getInstance() {
        return INSTANCE;
    }

    public IAdProvider getAdService() {
        return com.syvetor.basis.componentprovider.ad.AdComponent.getInstance().getAdProvider();
    }
}
