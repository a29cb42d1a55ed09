package com.telmeno.core.base.log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Which log tags are switched off. */
public class AppLogConfig {
    private static final AppLogConfig instance = new AppLogConfig();
    private final Set<String> excluded = new CopyOnWriteArraySet<>();

    public static AppLogConfig getInstance() {
        return instance;
    }

    public boolean isExcluded(String tag) {
        return tag != null && excluded.contains(tag);
    }
}
