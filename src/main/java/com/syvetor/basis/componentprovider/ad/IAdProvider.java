package com.syvetor.basis.componentprovider.ad;

import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;

/** The ad service: one session per request. */
public interface IAdProvider {
    AdSession createSession(AdRequest request);

    /** Kuaishou drama content pages. */
    default DramaKsService getDramaKsService() {
        return DramaKsService.getInstance();
    }
}
