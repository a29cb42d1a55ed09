package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ad.AdComponent;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.drama.home.HomeTestSupport;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.ad.loader.ValidCacheHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A1: an app ad position loads and shows through the ad service and the core's waterfall. */
@RunWith(RobolectricTestRunner.class)
public class AdSessionCoreTest {

    /** Waterfall slot as the config service sends it; the network name is a hidden string, i.e. "". */
    public static PositionConfigBean.PositionConfigItem slot(String placement, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId(placement);
        item.setAdType(adType);
        item.setAdPositionType(4);
        return item;
    }

    /** Puts the position with these waterfall slots into the store, as the config service's answer does. */
    public static void position(String id, PositionConfigBean.PositionConfigItem... items) {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId(id);
        List<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
        for (PositionConfigBean.PositionConfigItem i : items) list.add(i);
        bean.setAdConfig(list);
        PositionConfigStore.getInstance().put(bean);
    }

    @After
    public void tearDown() {
        PositionConfigStore.getInstance().clear();
        ValidCacheHelper.clear();
    }

    @Test
    public void rewardPositionLoadsShowsRewardsAndCloses() {
        position("1001", slot("baidu-reward-1", 6));
        List<String> events = new ArrayList<>();
        AdRequest request = new AdRequest();
        request.setAdKey("1001");
        AdSession session = AdComponent.getInstance().getAdProvider().createSession(request);
        session.setListener(new AdEventListener() {
            // the app's listeners override the callbacks under their other names too
            @Override
            public void onLoaded() { events.add("loaded"); }

            @Override
            public void onAdShowed() { super.onAdShowed(); events.add("showed"); }

            @Override
            public void onReward() { events.add("reward"); }

            @Override
            public void onStimulateSuccess() { events.add("stimulate"); }

            @Override
            public void onClose() { events.add("closed"); }
        });

        session.load();
        assertFalse(session.isReady());
        ShadowLooper.idleMainLooper();
        assertTrue(session.isReady());
        assertEquals("baidu-reward-1", session.getAdInfo().getDetail());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        session.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed", "reward", "stimulate", "closed"), events);
        // the same request gives the same session
        assertTrue(session == AdComponent.getInstance().getAdProvider().createSession(request));
    }

    @Test
    public void unknownSlotFallsThroughToNextAndMissingConfigFails() {
        // adType 99 has no Baidu loader: the waterfall goes on to the express slot (type 9)
        position("2002", slot("none", 99), slot("baidu-express-2", 9));
        AdRequest request = new AdRequest();
        request.setKey("2002");
        request.setCacheEnabled(true);
        List<String> events = new ArrayList<>();
        request.setListener(new AdEventListener() {
            @Override
            public void onLoadSuccess() { events.add("loaded"); }

            @Override
            public void onLoadFailed(String msg) { events.add("failed:" + msg); }
        });
        AdSession session = AdComponent.getInstance().getAdProvider().createSession(request);
        session.load();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), events);
        assertEquals("baidu-express-2", session.getAdInfo().getDetail());
        // a cached load is offered as a valid cache of its position type
        List<ValidCache> caches = AdComponent.getInstance().getValidCaches("2002", 4);
        assertEquals(1, caches.size());
        session.destroy();
        assertTrue(AdComponent.getInstance().getValidCaches("2002", 4).isEmpty());

        AdRequest other = new AdRequest();
        other.setPositionId("no-such-position");
        other.setListener(new AdEventListener() {
            @Override
            public void onError(String msg) { events.add("error:" + msg); }
        });
        // a position not held is asked of the backend first; none answers here, so the load fails
        AdComponent.getInstance().getAdProvider().createSession(other).load();
        HomeTestSupport.idleUntil(() -> events.size() >= 2);
        assertEquals("error:" + AdWorker.ERROR_NO_CONFIG, events.get(1));
    }
}
