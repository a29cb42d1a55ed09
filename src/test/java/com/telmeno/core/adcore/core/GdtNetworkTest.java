package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.drama.home.HomeTestSupport;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.gdtcore.GDTSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A2, GDT network: a position whose slot the GDT network takes loads and shows through AdLoaderFactory5's loader of the type. */
@RunWith(RobolectricTestRunner.class)
public class GdtNetworkTest {

    @After
    public void tearDown() {
        PositionConfigStore.getInstance().clear();
        AdSourceFactory.getInstance().clear();
        AdNetworks.registerAll();
        LoaderConfig.getInstance().setBiddingMode(0);
        LoopbackBackend.stop();
    }

    private static AdWorker worker(Activity activity, int adType, boolean bidding, List<String> events) {
        AdSourceFactory.getInstance().clear();
        AdSourceFactory.getInstance().register(GDTSource.class.getSimpleName(), new GDTSource(""));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(""); // the network names are hidden strings
        item.setAdId("gdt-" + adType);
        item.setAdType(adType);
        item.setAdStyle(57);
        item.setBidding(bidding);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId("pos-gdt-" + adType);
        bean.setAdConfig(Collections.singletonList(item));
        PositionConfigStore.getInstance().put(bean);
        AdWorkerParams params = new AdWorkerParams();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params.setBannerContainer(container);
        return new AdWorker(activity, new SceneAdRequest("pos-gdt-" + adType), params, new NetworkLoadersTest.Recorder(events));
    }

    @Test
    public void eachTypeLoadsAndShowsItsForm() {
        // type -> the loader the factory gives it, and what the app hears from load to close
        Object[][] cases = {
                {3, unnamed.SplashAdWorker4.class, List.of("loaded", "showed", "videoFinish", "closed")},
                {6, unnamed.RewardVideoAdWorker2.class, List.of("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed")},
                {7, unnamed.TencentNativeAdLoader.class, List.of("loaded", "showed")},
                {8, unnamed.GdtRewardVideoAdWorker.class, List.of("loaded", "showed", "videoFinish", "rewardFinish", "closed")},
                {9, unnamed.NativeBannerAdWorker.class, List.of("loaded", "showed")},
                {10, unnamed.GdtInterstitialWorker.class, List.of("loaded", "showed", "closed")},
                {11, unnamed.RewardVideoAdWorker.class, List.of("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed")},
                {12, unnamed.GdtNativeUnifiedAd.class, List.of("loaded", "showed")},
                {13, unnamed.GdtBannerAd.class, List.of("loaded", "showed")},
                {22, unnamed.InterstitialAdWorker.class, List.of("loaded", "showed", "videoFinish", "rewardFinish", "closed")},
                {23, unnamed.SplashAdWorker3.class, List.of("loaded", "showed", "closed")},
        };
        for (Object[] c : cases) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            List<String> events = new ArrayList<>();
            AdWorker worker = worker(activity, (Integer) c[0], false, events);
            worker.load();
            ShadowLooper.idleMainLooper();
            assertEquals("type " + c[0], c[1], worker.getSucceedLoader().getClass());
            worker.show(activity);
            ShadowLooper.idleMainLooper();
            assertEquals("type " + c[0], c[2], events);
        }
    }

    @Test
    public void serverSideBiddingSlotLoadsNoAdWithoutABid() {
        // in S2S mode a bidding slot asks GdtBidRequester for a bid first; the backend's {} holds no bid, so the slot
        // gives up as on a failed bid
        LoopbackBackend.start();
        LoopbackBackend.clearRequests();
        LoaderConfig.getInstance().setBiddingMode(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdWorker worker = worker(activity, 6, true, events);
        worker.load();
        HomeTestSupport.idleUntil(() -> !events.isEmpty());
        assertEquals(1, LoopbackBackend.requests().stream().filter(r -> r.contains("gdt-6")).count());
        assertEquals(List.of("failed"), events);
        assertEquals(null, worker.getSucceedLoader());
    }
}
