package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.syvetor.drama.home.HomeTestSupport;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.ad.loader.ValidCacheHelper;
import com.telmeno.core.adcore.core.AdSessionCoreTest;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** P6: one preload per ad position; a load of the same position waits behind it and runs when it ends. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadManagerTest {

    @After
    public void tearDown() {
        PositionConfigStore.getInstance().clear();
        ValidCacheHelper.clear();
    }

    private static AdWrapper wrapper(String name, List<String> events) {
        AdWrapper wrapper = new AdWrapper(RuntimeEnvironment.getApplication(), new SceneAdRequest("3003"));
        wrapper.addListener(new AdEventAdapter() {
            @Override
            public void onAdLoaded() {
                events.add(name + " loaded");
            }
        });
        return wrapper;
    }

    @Test
    public void queuedLoadRunsAfterThePreloadWhichFillsTheCache() {
        AdSessionCoreTest.position("3003", AdSessionCoreTest.slot("baidu-express-3", 9));

        List<String> events = Collections.synchronizedList(new ArrayList<>());
        AdWrapper preload = wrapper("preload", events);
        AdWrapper queued = wrapper("queued", events);
        preload.startPreload();
        queued.stopPreload();
        HomeTestSupport.idleUntil(() -> events.size() >= 2);
        assertEquals(List.of("preload loaded", "queued loaded"), events);
        // the preload's ad went into the position's cache; the queued load keeps its own
        assertEquals(1, ValidCacheHelper.getValidCaches("3003", 4).size());
        assertNotNull(queued.getAdLoader());
    }
}
