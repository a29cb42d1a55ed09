package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigStore;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.csjcore.CSJSource;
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

/** A2: an ad position loads and shows through each network's loader factory, as the core asks it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLoadersTest {

    @After
    public void tearDown() {
        PositionConfigStore.getInstance().clear();
        AdSourceFactory.getInstance().clear();
        AdNetworks.registerAll();
    }

    /** Loads a one-slot position of the ad type through the core with only this network registered. */
    private static AdWorker load(Activity activity, AdSource network, int adType, List<String> events) {
        AdSourceFactory.getInstance().clear();
        AdSourceFactory.getInstance().register(network.getClass().getSimpleName(), network);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(""); // the network names are hidden strings
        item.setAdId("slot-" + adType);
        item.setAdType(adType);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId("pos-" + adType);
        bean.setAdConfig(Collections.singletonList(item));
        PositionConfigStore.getInstance().put(bean);

        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(new FrameLayout(activity));
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-" + adType), params, new Recorder(events));
        worker.load();
        ShadowLooper.idleMainLooper();
        return worker;
    }

    /** {@link #load}, then shows it: what the app hears from load to close. */
    private static List<String> loadAndShow(AdSource network, int adType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        load(activity, network, adType, events).show(activity);
        ShadowLooper.idleMainLooper();
        return events;
    }

    @Test
    public void sigmobRewardVideoAndSplash() {
        assertEquals(List.of("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed"),
                loadAndShow(new SigmobSource(""), 4));
        assertEquals(List.of("loaded", "showed", "rewardFinish", "closed"), loadAndShow(new SigmobSource(""), 3));
    }

    @Test
    public void csjRewardVideoAndSplash() {
        assertEquals(List.of("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed"),
                loadAndShow(new CSJSource(""), 4));
        // the stand-in splash ends by its countdown (close type 2), which the loader reports as the video's end
        assertEquals(List.of("loaded", "showed", "videoFinish"), loadAndShow(new CSJSource(""), 1));
    }

    /**
     * #22.2: the core's show hook (AdWorker's LoaderListener) counts the day's shows that AdReporter sends with each
     * report. (The limiters behind TrackerFacade count only the hidden ad type "", AdReporter's event ids and the
     * install record's package key are hidden strings, so the show count is the hook's result that can be seen.)
     */
    @Test
    public void shownAdIsCountedByTheShowHook() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        int before = SdkCore.CONFIG_SERVICE.getAdShowTimes(activity);
        AdWorker worker = load(activity, new SigmobSource(""), 4, events);
        assertEquals(before, SdkCore.CONFIG_SERVICE.getAdShowTimes(activity));
        worker.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(events.toString(), before + 1, SdkCore.CONFIG_SERVICE.getAdShowTimes(activity));
        assertEquals("showed", events.get(1));
    }

    @Test
    public void slotTypeWithoutBaiduLoaderGoesToTheNextNetwork() {
        // the app's networks in their order (Baidu, then Sigmob): Baidu has no loader for type 1, Sigmob's full-screen video takes it
        AdSourceFactory.getInstance().clear();
        AdNetworks.registerAll();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId("slot-fv");
        item.setAdType(1);
        PositionConfigBean bean = new PositionConfigBean();
        bean.setPositionId("pos-fv");
        bean.setAdConfig(Collections.singletonList(item));
        PositionConfigStore.getInstance().put(bean);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-fv"), new AdWorkerParams(), new Recorder(events));
        worker.load();
        ShadowLooper.idleMainLooper();
        assertEquals(SigmobSource.class, worker.getSucceedLoader().getSource().getClass());
        worker.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed", "videoFinish", "rewardFinish", "closed"), events);
    }

    @Test
    public void kuaishouRewardVideoLoadsAndShowsThroughItsLoader() {
        // AdLoaderFactory6 picks the network by the hash of its (hidden, "") name, so the core never reaches it:
        // the Kuaishou loader is made directly, with the slot id the KS scene needs (a number)
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdId("4001");
        item.setAdType(1);
        List<String> events = new ArrayList<>();
        unnamed.KsRewardVideoAdapter loader = new unnamed.KsRewardVideoAdapter(activity,
                new com.telmeno.core.kuaishoucore.KuaishouSource(""), item, new Recorder(events), new AdWorkerParams(), "pos-ks");
        loader.load();
        ShadowLooper.idleMainLooper();
        loader.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed", "videoFinish", "stimulate", "rewardFinish", "closed"), events);
    }

    static final class Recorder implements IAdListener {
        private final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdShowFailed() { events.add("showFailed"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onSkippedVideo() { events.add("skipped"); }
        @Override public void onVideoFinish() { events.add("videoFinish"); }
        @Override public void onStimulateSuccess() { events.add("stimulate"); }
        @Override public void onRewardFinish() { events.add("rewardFinish"); }
    }
}
