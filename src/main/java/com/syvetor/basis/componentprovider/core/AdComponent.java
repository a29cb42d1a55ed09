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

    /** The main module's debug entries (its business service). */
    public com.syvetor.basis.componentprovider.main.IMainBusinessService getDebugProvider() {
        return com.syvetor.basis.componentprovider.ComponentProvider.getInstance().getMainBusinessService();
    }

    /** WeChat sign-in (the account service). */
    public com.syvetor.basis.componentprovider.account.AccountService getAuthService() {
        return com.syvetor.basis.componentprovider.ComponentProvider.getInstance().getAccountService();
    }

    public IAdProvider getAdService() {
        return com.syvetor.basis.componentprovider.ad.AdComponent.getInstance().getAdProvider();
    }
}
