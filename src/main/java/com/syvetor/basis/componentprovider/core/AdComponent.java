/*
 * A process-wide singleton that gives the debug tools one place to reach the account provider, the
 * SYH provider and the ad service. Each one is looked up on every call and never held here.
 */
package com.syvetor.basis.componentprovider.core;

import com.syvetor.basis.componentprovider.ad.IAdProvider;

/** The ad component as the debug tools reach it: its ad service. */
public class AdComponent {
    private static final AdComponent INSTANCE = new AdComponent();

    public static AdComponent getInstance() {
        return INSTANCE;
    }

    public com.syvetor.basis.componentprovider.account.AccountProvider getAccountProvider() {
        return com.syvetor.basis.componentprovider.account.AccountProvider.getInstance();
    }

    public com.syvetor.basis.componentprovider.syh.SyhProvider getSyhProvider() {
        return com.syvetor.basis.componentprovider.syh.SyhProvider.getInstance();
    }

    /**
     * Goes through the ad package's AdComponent, which calls SdkCore.ensureInit when no provider
     * is registered yet.
     */
    public IAdProvider getAdService() {
        return com.syvetor.basis.componentprovider.ad.AdComponent.getInstance().getAdProvider();
    }
}
