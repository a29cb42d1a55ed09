package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.drama.home.HomeTestSupport;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.statistics.cache.repository.StatCacheRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A1/A4: an ad load asks the backend for its position config, and the ad events go through AdStatisticsReporter
 * into the app's own upload filter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsReporterTest {

    @Before
    public void backend() {
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void loadStopsWithoutAPositionConfigAndEventsStopInTheUploadFilter() throws Exception {
        AdRequest request = new AdRequest();
        request.setAdKey("3003");
        AdSession session = AdComponent.getInstance().getAdProvider().createSession(request);
        AtomicReference<String> failed = new AtomicReference<>();
        session.setListener(new AdEventListener() {
            @Override
            public void onAdFailed(String error) {
                failed.set(error);
            }
        });
        session.load();
        HomeTestSupport.idleUntil(() -> failed.get() != null);
        // the backend's {} configures no position: the load fails before any network slot is asked
        assertEquals(AdWorker.ERROR_NO_CONFIG, failed.get());
        assertEquals(1, LoopbackBackend.requests().stream().filter(r -> r.contains("3003")).count());

        // the event the core reports for a slot request: the app's filter drops it, as its name is hidden ("")
        // and under the hidden result-code key ("", where every field lands, the last a boolean) is no number,
        // so it counts as a failed ad event
        int before = StatCacheRepository.getInstance().count();
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdPosId("3003");
        AdStatisticsReporter.reportRequest(bean);
        Thread.sleep(2000);
        assertEquals(before, StatCacheRepository.getInstance().count());
    }
}
