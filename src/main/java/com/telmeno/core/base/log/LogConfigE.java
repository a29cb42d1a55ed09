package com.telmeno.core.base.log;

/** Log categories of the ad SDK that can be switched on. */
public enum LogConfigE {
    USER_TAG, AD_STAT_UPLOAD_TAG, AD_STATIST_LOG, RECORD_AD_SHOW_COUNT, AD_LOAD, HIGH_ECPM, NET_REQUEST,
    INNER_SENSORS_DATA, WIND_CONTROL, BEHAVIOR, AD_SOURCE, PUSH, AD_LOADER_INTERCEPT, AD_CACHE_NOTIFY, AD_CACHE_POOL;

    /** The category's value as log settings keep it. */
    public String getValue() {
        return name();
    }

    /** A readable name of the category. */
    public String getDesc() {
        return name().toLowerCase(java.util.Locale.ROOT).replace('_', ' ');
    }
}
