/*
 * Keeps the registered sources in two parallel lists, one of names and one of sources, in
 * registration order; AdWorker asks them in this order.
 */
package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.ad.source.AdSource;

import java.util.ArrayList;
import java.util.List;

/** The registered ad networks, in the order the core asks them for loaders. */
public final class AdSourceFactory {
    private static final AdSourceFactory INSTANCE = new AdSourceFactory();
    private final List<AdSource> sources = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public static AdSourceFactory getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, AdSource source) {
        int i = names.indexOf(name);
        // A name that is already present with a source of the same class is replaced in place,
        // keeping its position. Any other case appends, so one name can appear twice with
        // different classes.
        if (i >= 0 && sources.get(i).getClass() == source.getClass()) {
            sources.set(i, source);
            return;
        }
        names.add(name);
        sources.add(source);
    }

    public synchronized List<AdSource> getSources() {
        return new ArrayList<>(sources);
    }

    public synchronized List<String> getSourceNames() {
        return new ArrayList<>(names);
    }

    public synchronized void clear() {
        sources.clear();
        names.clear();
    }
}
