/*
 * Process-wide singleton holding the set of enabled log categories and a set of excluded tags,
 * both guarded by the instance lock. updateLogConfigs replaces the whole enabled set. A lookup can
 * match either the enum constant or its string value.
 */
package com.telmeno.core.base.log;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/** Which log categories are on; tags of categories switched off are excluded from logging. */
public final class AppLogConfig {
    private static final AppLogConfig INSTANCE = new AppLogConfig();
    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);
    private final Set<String> excludedTags = new HashSet<>();

    public static AppLogConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void updateLogConfigs(LogConfigE... configs) {
        // Clearing first makes each call a full replacement, so a null or empty argument switches
        // every category off.
        enabled.clear();
        if (configs != null) {
            Collections.addAll(enabled, configs);
        }
    }

    /** Whether the category with this {@link LogConfigE#getValue() value} is on. */
    public synchronized boolean isEnabled(String value) {
        // Linear search on getValue: "AD_LOAD" finds AD_LOAD, while an unknown or null string
        // returns false.
        for (LogConfigE config : enabled) {
            if (config.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isEnabled(LogConfigE config) {
        return enabled.contains(config);
    }

    public synchronized void setExcluded(String tag, boolean excluded) {
        if (excluded) {
            excludedTags.add(tag);
        } else {
            excludedTags.remove(tag);
        }
    }

    public synchronized boolean isExcluded(String tag) {
        // A null tag always counts as not excluded.
        return tag != null && excludedTags.contains(tag);
    }
}
