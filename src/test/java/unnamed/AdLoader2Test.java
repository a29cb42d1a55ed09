/*
 * Checks that AdLoaderFactory3 builds an AdLoader2 whose load readies it only for a slot that
 * PositionConfigStore holds. The test stores one position config with a single item for slot-9,
 * loads a loader for an unknown slot and one for slot-9, and expects isReady only on the latter;
 * tearDown clears the store.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A slot preload (AdLoaderFactory3 -> AdLoader2, as the content SDK's Baidu module calls it) readies the slot's network. */
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    @After
    public void tearDown() {
        // The store is a shared singleton; clearing it keeps this config from reaching other
        // tests.
        PositionConfigStore.getInstance().clear();
    }

    @Test
    public void preloadReadiesTheNetworkOfAConfiguredSlotOnly() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(""); // network names are hidden strings
        item.setAdId("slot-9");
        item.setAdType(3);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId("p-9");
        bean.setAdConfig(Collections.singletonList(item));
        PositionConfigStore.getInstance().put(bean);
        Application app = RuntimeEnvironment.getApplication();

        // An id absent from every stored config leaves the loader not ready even after load.
        AdLoader2 unknown = AdLoaderFactory3.create("no-such-slot").setMinPrice(21503);
        unknown.load(app);
        assertFalse(unknown.isReady());

        AdLoader2 loader = AdLoaderFactory3.create("slot-9").setMinPrice(21503).setExtraInfo("x");
        // Before load even the configured slot is not ready, so readiness comes from load itself.
        assertFalse(loader.isReady());
        loader.load(app);
        assertTrue(loader.isReady());
    }
}
