package com.telmeno.core.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.repository.StatCacheRepository;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.StatCacheManager;
import unnamed.StatFilterFactory;
import unnamed.StatUploadScheduler;

/** T2: statistics events are cached, filtered, and sent in batches of 20. */
@RunWith(RobolectricTestRunner.class)
public class StatUploadTest {
    private static List<String> filtered = Collections.emptyList();

    @Before
    public void setUp() {
        final Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            public Application getApplication() { return app; }
            public boolean isDisableAndroidId() { return false; }
            public int getNetMode() { return 0; }
            public List<String> getFilterUploadEventList() { return filtered; }
            public int getAppVersionCode() { return 1; }
            public boolean isDebug() { return false; }
            public String getPrdId() { return ""; }
            public boolean isOnlyPreInit() { return false; }
        });
    }

    private static int waitForCount(int expected) throws InterruptedException {
        int count = -1;
        for (int i = 0; i < 100 && count != expected; i++) {
            Thread.sleep(50);
            count = StatCacheRepository.getInstance().count();
        }
        return count;
    }

    @Test
    public void reportedEventsReachTheUploadCacheUnlessFiltered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatCacheManager.getInstance(app).setFilter(new StatFilterFactory().createFilter());
        int before = StatCacheRepository.getInstance().count();
        StatisticsReporter.getInstance(app).report("play_start", new JSONObject().put("drama", 7));
        assertEquals(before + 1, waitForCount(before + 1));
        filtered = Collections.singletonList("play_stop");
        StatisticsReporter.getInstance(app).report("play_stop", new JSONObject());
        StatisticsReporter.getInstance(app).report("play_start", new JSONObject());
        assertEquals(before + 2, waitForCount(before + 2));
    }

    @Test
    public void twentyEventsGoOutAsOneBatch() throws Exception {
        // a new scheduler first sends what the cache holds: start from an empty cache (other tests' ad loads report)
        StatCacheRepository.getInstance().clear();
        LinkedBlockingQueue<JSONObject> sent = new LinkedBlockingQueue<>();
        StatUploadScheduler scheduler = new StatUploadScheduler(sent::add);
        for (int i = 0; i < 20; i++) {
            scheduler.record("click", new JSONObject().put("n", i));
        }
        JSONObject payload = sent.poll(10, TimeUnit.SECONDS);
        // events that earlier tests left in the process-wide cache go out first, as the scheduler starts
        while (payload != null && payload.getJSONArray("").length() < 20) {
            payload = sent.poll(10, TimeUnit.SECONDS);
        }
        assertNotNull(payload);
        JSONArray stats = payload.getJSONArray("");
        assertEquals(20, stats.length());
        assertEquals(0, waitForCount(0));
    }
}
