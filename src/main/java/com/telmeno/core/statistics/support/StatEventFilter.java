package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/** Decides which statistics events are dropped before they are cached for upload. */
public interface StatEventFilter {
    boolean shouldFilter(String eventName, JSONObject content);
}
