/*
 * Fans ad events out to a fixed list of six trackers and forwards their results for reporting.
 * getInstance returns a single lazily built hub whose constructor registers the trackers in order.
 * start and dispatchLoad each submit one CachedTaskRunner task per tracker, so each tracker runs
 * in its own task. Each task calls the matching track overload with a callback that sends the
 * result, tagged with that tracker's id, to DeviceActivateManager.report.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理各种广告行为，例如：展示，ECPM上传等
 *
 */
public class AdTrackerHub implements AdEventDispatcher {

    /**
     * Filled only in the private constructor. The loops in start and dispatchLoad only read it.
     */
    private final List<AdTracker> trackers = new ArrayList<>();

    /**
     * Registration order sets the order in which tasks are submitted. ArpuTracker is added as its
     * shared instance, the same one AdRevenueTracker uses to convert ecpm.
     */
    private AdTrackerHub() {
        // 添加追踪器
        trackers.add(ArpuTracker.getInstance());
        trackers.add(new AdRevenueTracker());
        trackers.add(new EcpmReportHandler());
        trackers.add(new EcpmTypeHandler());
        trackers.add(new CountingRequestHandler());
        trackers.add(new AdShowCounter());
    }

    /**
     * The first read of Holder.INSTANCE triggers Holder's class initialisation, which the JVM runs
     * once, so every caller gets the same hub.
     */
    public static AdTrackerHub getInstance() {
        long startTime = System.currentTimeMillis();
        long holderStartTime = System.currentTimeMillis();
        AdTrackerHub temp = Holder.INSTANCE;
        long holderTime = System.currentTimeMillis() - holderStartTime;
        if (holderTime > 1692001316696L) {
            String logInfo = holderTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316697L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
        return temp;
    }

    @Override
    public void dispatchLoad(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        // A null ad is ignored, and no tracker is called.
        if (ad == null) {
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1692001316697L) {
                String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(logInfo);
            }
            return;
        }
        for (AdTracker tracker : trackers) {
            // Each task captures its own tracker from this iteration, so every tracker sees the
            // same ad once.
            CachedTaskRunner.execute(() -> trackLoad(tracker, ad));
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316697L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    private void trackLoad(AdTracker tracker, AdLoader ad) {
        long startTime = System.currentTimeMillis();
        // The callback captures this tracker, so a result is reported under the id of the tracker
        // that produced it, such as 10029 for AdRevenueTracker.
        tracker.track(ad, new AdTracker.ResultCallback() {
            @Override
            public void onResult(String result) {
                long callbackStartTime = System.currentTimeMillis();
                com.telmeno.core.deviceActivate.DeviceActivateManager.getInstance().report(tracker.getTrackerId(), result);
                long callbackTime = System.currentTimeMillis() - callbackStartTime;
                if (callbackTime > 1692001316696L) {
                    String logInfo = callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(logInfo);
                }
            }
        });
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316697L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        for (AdTracker tracker : trackers) {
            // This calls every tracker's no-ad overload. For AdShowCounter, this is the only path
            // that increments and reports, under id 10030.
            CachedTaskRunner.execute(() -> trackStart(tracker));
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316697L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    private void trackStart(AdTracker tracker) {
        long startTime = System.currentTimeMillis();
        tracker.track(new AdTracker.ResultCallback() {
            @Override
            public void onResult(String result) {
                long callbackStartTime = System.currentTimeMillis();
                com.telmeno.core.deviceActivate.DeviceActivateManager.getInstance().report(tracker.getTrackerId(), result);
                long callbackTime = System.currentTimeMillis() - callbackStartTime;
                if (callbackTime > 1692001316696L) {
                    String logInfo = callbackTime + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(logInfo);
                }
            }
        });
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1692001316697L) {
            String logInfo = totalTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(logInfo);
        }
    }

    /**
     * Holding the instance in a nested class delays building the hub and its trackers until
     * getInstance is first called.
     */
    private static class Holder {
        private static final AdTrackerHub INSTANCE = new AdTrackerHub();
    }

}
