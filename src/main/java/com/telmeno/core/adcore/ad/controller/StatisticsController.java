/*
 * A lazily created, process-wide singleton that forwards each report to StatisticsReporter with
 * the context it kept.
 */
package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import com.telmeno.core.statistics.StatisticsReporter;

import org.json.JSONObject;

/** The ad SDK's statistics service: every ad event goes to the statistics upload. */
public final class StatisticsController {
    private static StatisticsController instance;
    private final Context context;

    private StatisticsController(Context context) {
        this.context = context;
    }

    public static synchronized StatisticsController getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used. Its application context is kept when
            // non-null, so no activity is held.
            instance = new StatisticsController(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void report(String eventName, JSONObject params) {
        StatisticsReporter.getInstance(context).report(eventName, params);
    }
}
