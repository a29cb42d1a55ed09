package com.syvetor.basis.componentprovider.ad;

import com.syvetor.basis.componentprovider.account.AccountProvider;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.telmeno.core.adcore.ad.loader.ValidCacheHelper;
import com.telmeno.core.adcore.core.SdkCore;

import java.util.List;

/** The app's entry to the ad service (sessions, cached ads). */
public class AdComponent {
    private static final AdComponent INSTANCE = new AdComponent();
    private IAdProvider adProvider;

    public static AdComponent getInstance() {
        return INSTANCE;
    }

    /** Registers the ad service; the program does this at start (SdkCore.init). */
    public synchronized void setAdProvider(IAdProvider provider) {
        this.adProvider = provider;
    }

    public synchronized IAdProvider getAdProvider() {
        if (adProvider == null) {
            SdkCore.ensureInit();
        }
        return adProvider;
    }

    /** The signed-in account (user id, account service). */
    public AccountProvider getAccountProvider() {
        return AccountProvider.getInstance();
    }

    /** The content SDK's news channels and channel fragments. */
    public com.syvetor.basis.componentprovider.content.ContentService getContentProvider() {
        return com.syvetor.basis.componentprovider.content.ContentService.getInstance();
    }

    /** Loaded ads of a position waiting in the cache, best first. */
    public List<ValidCache> getValidCaches(String key, int type) {
        return ValidCacheHelper.getValidCaches(key, type);
    }
}
