package com.telmeno.core.adcore.core;

import com.telmeno.core.baiducore.BaiduSource;
import com.telmeno.core.csjcore.CSJSource;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.kuaishoucore.KuaishouSource;
import com.telmeno.core.sigmobcore.SigmobSource;

/** The ad networks the core asks for loaders, in waterfall order of asking. */
final class AdNetworks {
    private AdNetworks() {
    }

    static void registerAll() {
        AdSourceFactory factory = AdSourceFactory.getInstance();
        factory.register(BaiduSource.class.getSimpleName(), new BaiduSource(""));
        factory.register(SigmobSource.class.getSimpleName(), new SigmobSource(""));
        factory.register(KuaishouSource.class.getSimpleName(), new KuaishouSource(""));
        factory.register(CSJSource.class.getSimpleName(), new CSJSource(""));
        factory.register(GDTSource.class.getSimpleName(), new GDTSource(""));
    }
}
