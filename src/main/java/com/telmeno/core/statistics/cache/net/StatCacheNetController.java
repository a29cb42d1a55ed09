package com.telmeno.core.statistics.cache.net;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.StatStore;
import unnamed.StatUploadScheduler;

/**
 * Cached statistics store: events go to the upload cache (StatUploadScheduler), and each batch it hands
 * back is POSTed to the statistics upload address, a setting ("stat_upload_url" in the "stat_upload" prefs).
 */
public class StatCacheNetController implements StatStore {
    private static final String TAG = "StatCacheNet";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final StatUploadScheduler scheduler;

    public StatCacheNetController(Context context) {
        this.context = context.getApplicationContext();
        this.scheduler = new StatUploadScheduler(this::upload);
    }

    private void upload(JSONObject payload) {
        String url = context.getSharedPreferences("stat_upload", Context.MODE_PRIVATE).getString("stat_upload_url", "");
        if (url == null || url.isEmpty()) {
            Log.w(TAG, "no upload address set, batch dropped");
            return;
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, payload.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "upload failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful() && !body.isEmpty()) {
                        scheduler.addResult(new JSONObject(body));
                    }
                } catch (Exception e) {
                    Log.w(TAG, "bad upload response", e);
                } finally {
                    response.close();
                }
            }
        });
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
