package com.telmeno.core.adcore.core;

import com.syvetor.basis.componentprovider.ad.IAdProvider;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;

import java.util.Map;
import java.util.WeakHashMap;

/** The ad service of the core: one session per request object (asking again gives the same session). */
public class AdSessionProvider implements IAdProvider {
    private final Map<AdRequest, AdSessionImpl> sessions = new WeakHashMap<>();

    @Override
    public synchronized AdSession createSession(AdRequest request) {
        AdSessionImpl session = sessions.get(request);
        if (session == null || session.isDestroyed()) {
            session = new AdSessionImpl(request);
            sessions.put(request, session);
        }
        return session;
    }
}
