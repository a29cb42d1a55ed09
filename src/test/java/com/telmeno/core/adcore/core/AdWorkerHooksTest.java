package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.sigmobcore.SigmobSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * #22.2: the core's show hook (AdWorker's LoaderListener) counts the day's shows that AdReporter sends with each
 * report. (The limiters behind TrackerFacade count only the hidden ad type "", AdReporter's event ids and the
 * install record's package key are hidden strings, so the show count is the hook's result that can be seen.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerHooksTest {

    @After
    public void tearDown() {
        PositionConfigStore.getInstance().clear();
        AdSourceFactory.getInstance().clear();
        AdNetworks.registerAll();
    }

    @Test
    public void shownAdIsCountedByTheShowHook() {
        AdSourceFactory.getInstance().clear();
        AdSourceFactory.getInstance().register("SigmobSource", new SigmobSource(""));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId("slot-hooks");
        item.setAdType(4);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId("pos-hooks");
        bean.setAdConfig(Collections.singletonList(item));
        PositionConfigStore.getInstance().put(bean);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-hooks"), new AdWorkerParams(),
                new NetworkLoadersTest.Recorder(events));
        int before = SdkCore.CONFIG_SERVICE.getAdShowTimes(activity);
        worker.load();
        ShadowLooper.idleMainLooper();
        assertEquals(before, SdkCore.CONFIG_SERVICE.getAdShowTimes(activity));
        worker.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(events.toString(), before + 1, SdkCore.CONFIG_SERVICE.getAdShowTimes(activity));
        assertEquals("showed", events.get(1));
    }
}
