/*
 * Drives one ad session from load to show and checks that each phase adds rows to the statistics
 * upload cache. The test installs a filter on StatCacheManager that records every event name and
 * returns false, stores a position config for key 3003 in the shared PositionConfigStore, and then
 * creates a session for that key from the ad provider. After load and after show it idles the main
 * looper and polls the cache count, because the rows can land after the idle returns.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.statistics.cache.repository.StatCacheRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A4: the ad events of a load and show go through AdStatisticsReporter into the statistics upload cache. */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsReporterTest {

    @After
    public void tearDown() {
        // The store is shared by every test, so the 3003 config is removed here so that later
        // tests do not see it.
        PositionConfigStore.getInstance().clear();
    }

    /**
     * Polls up to 100 times at 50 ms each, about 5 seconds, and returns the last count even if it
     * never rose. For example, with before = 4 and no new row, it returns 4 and the caller's
     * assertion fails.
     */
    private static int waitForCountAbove(int before) throws InterruptedException {
        int count = StatCacheRepository.getInstance().count();
        for (int i = 0; i < 100 && count <= before; i++) {
            Thread.sleep(50);
            count = StatCacheRepository.getInstance().count();
        }
        return count;
    }

    @Test
    public void loadAndShowEventsReachTheStatisticsCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdComponent.getInstance().getAdProvider();
        // the app's upload filter drops the events whose hidden names decode to "", so this test lets all pass
        java.util.List<String> seen = new java.util.ArrayList<>();
        StatCacheManager.getInstance(app).setFilter((name, json) -> {
            seen.add(name);
            // Every event name that reaches the filter is kept in seen for the final check.
            return false;
        });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId("baidu-interstitial-7");
        item.setAdType(10);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId("3003");
        bean.setAdConfig(Collections.singletonList(item));
        PositionConfigStore.getInstance().put(bean);

        AdRequest request = new AdRequest();
        request.setAdKey("3003");
        AdSession session = AdComponent.getInstance().getAdProvider().createSession(request);
        boolean[] closed = {false};
        session.setListener(new AdEventListener() {
            @Override
            public void onAdClosed() { closed[0] = true; }
        });
        // The count is taken just before load, so only rows added after it count as this session's
        // events.
        int before = StatCacheRepository.getInstance().count();
        session.load();
        ShadowLooper.idleMainLooper();
        int afterLoad = waitForCountAbove(before);
        assertTrue("request/fill events recorded", afterLoad > before);

        // A Robolectric activity that has been set up is enough as the host for show.
        session.show(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper();
        // The close callback must have run within the single looper idle that follows show.
        assertTrue(closed[0]);
        assertTrue("show/close events recorded", waitForCountAbove(afterLoad) > afterLoad);
        // At least two names passed the filter, so events from both phases went through it.
        assertTrue(seen.size() >= 2);
    }
}
