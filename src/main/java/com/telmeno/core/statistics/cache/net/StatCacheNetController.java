package com.telmeno.core.statistics.cache.net;

import android.content.Context;
import android.util.Log;

import com.syvetor.basis.net.HttpRequests;
import com.syvetor.basis.net.NetworkUtils2;

import org.json.JSONObject;

import unnamed.StatStore;
import unnamed.StatUploadScheduler;

/**
 * Cached statistics store: events go to the upload cache (StatUploadScheduler), and each batch it hands
 * back is POSTed to the backend's statistics upload; the backend's answer goes back to the scheduler.
 */
public class StatCacheNetController implements StatStore {
    private static final String TAG = "StatCacheNet";
    private final Context context;
    private final StatUploadScheduler scheduler;

    public StatCacheNetController(Context context) {
        this.context = context.getApplicationContext();
        this.scheduler = new StatUploadScheduler(this::upload);
    }

    private void upload(JSONObject payload) {
        HttpRequests.post(NetworkUtils2.buildUrl("upload", "statistics", null), payload,
                scheduler::addResult, error -> Log.w(TAG, "upload failed", error));
    }

    @Override
    public void record(String eventName, JSONObject content) {
        scheduler.record(eventName, content);
    }

    @Override
    public void flush() {
        scheduler.flush();
    }
}
