/*
 * Singleton that owns a fixed list of ad event handlers and passes each report on to them.
 * reportConfig routes settings to handlers by their concrete type. tryAcquire asks each handler in
 * list order and stops at the first positive result, while reportPending and reportComplete
 * deliver start and end events to every handler. writeLog gives handlers a shared path to
 * AppLogger.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有各广告事件处理器，并将调用依次转发给它们
 */
public class TrackerHub {

    /**
     * volatile lets threads that skip the lock see a fully constructed hub once another thread has
     * published it.
     */
    private static volatile TrackerHub instance;
    /**
     * Filled once in the constructor; list order decides which handler answers first in
     * tryAcquire.
     */
    private ArrayList<AdEventHandler> handlers;

    public static TrackerHub getInstance() {
        long startTime_TrackerHub_00 = System.currentTimeMillis();
        // Double-checked locking: the outer test avoids locking after creation, and the inner test
        // stops two threads that both saw null from each building a hub.
        if (instance == null) {
            synchronized (TrackerHub.class) {
                try {
                    if (instance == null) {
                        instance = new TrackerHub();
                    }
                } catch (Throwable e) {
                    // If construction throws, elapsed time is still measured before the error is
                    // rethrown unchanged. instance stays null, so a later call can try again.
                    long costTime_TrackerHub_00 = System.currentTimeMillis() - startTime_TrackerHub_00;
                    if (costTime_TrackerHub_00 > 1692001316547L) {
                        System.out.println(costTime_TrackerHub_00
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long costTime_TrackerHub_00 = System.currentTimeMillis() - startTime_TrackerHub_00;
        if (costTime_TrackerHub_00 > 1692001316547L) {
            System.out.println(costTime_TrackerHub_00
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public TrackerHub() {
        handlers = new ArrayList<>();
        // The rate limiter is placed first, so when it blocks, the frequency controller is not
        // consulted.
        handlers.add(new RateLimiter());
        handlers.add(new AdFrequencyController());
    }

    public void reportConfig(int timeRestraint, int maxShow, int requestCountMax,
                              List<String> requestAdTypeSet) {
        long startTime_TrackerHub_01 = System.currentTimeMillis();
        for (AdEventHandler longitude_handler : handlers) {
            // Each handler gets only the settings it uses: the rate limiter takes the window and
            // maximum, and the frequency controller takes the request limit and ad type list. A
            // handler of any other type receives nothing.
            if (longitude_handler instanceof RateLimiter) {
                ((RateLimiter) longitude_handler).configure(timeRestraint, maxShow);
            } else if (longitude_handler instanceof AdFrequencyController) {
                ((AdFrequencyController) longitude_handler).configure(requestCountMax, requestAdTypeSet);
            }
        }
        long costTime_TrackerHub_01 = System.currentTimeMillis() - startTime_TrackerHub_01;
        if (costTime_TrackerHub_01 > 1692001316547L) {
            System.out.println(costTime_TrackerHub_01
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int tryAcquire(String adScene, String adPosition, String adType,
                           boolean isCoinIncentiveScene, boolean isFrequencyControlScene) {
        long startTime_TrackerHub_02 = System.currentTimeMillis();
        for (AdEventHandler longitude_handler : handlers) {
            int resultCode = longitude_handler.shouldShow(adScene, adPosition, adType, isCoinIncentiveScene, isFrequencyControlScene);
            // A result of 0 or below means the handler allows the show, so the next one is asked;
            // if no handler objects, 0 is returned.
            if (resultCode > 0) {
                long costTime_TrackerHub_02 = System.currentTimeMillis() - startTime_TrackerHub_02;
                if (costTime_TrackerHub_02 > 1692001316547L) {
                    System.out.println(costTime_TrackerHub_02
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resultCode;
            }
        }
        long costTime_TrackerHub_02 = System.currentTimeMillis() - startTime_TrackerHub_02;
        if (costTime_TrackerHub_02 > 1692001316547L) {
            System.out.println(costTime_TrackerHub_02
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void reportPending(String adScene, String adPosition, String adType) {
        long startTime_TrackerHub_03 = System.currentTimeMillis();
        // Events are not filtered here; each handler applies its own type and enable checks.
        for (AdEventHandler longitude_handler : handlers) {
            longitude_handler.onAdEvent(adScene, adPosition, adType);
        }
        long costTime_TrackerHub_03 = System.currentTimeMillis() - startTime_TrackerHub_03;
        if (costTime_TrackerHub_03 > 1692001316547L) {
            System.out.println(costTime_TrackerHub_03
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportComplete(String adScene, String adPosition, String adType,
                                int adState, String source) {
        long startTime_TrackerHub_04 = System.currentTimeMillis();
        for (AdEventHandler longitude_handler : handlers) {
            longitude_handler.onRecordUpdate(adScene, adPosition, adType, adState, source);
        }
        long costTime_TrackerHub_04 = System.currentTimeMillis() - startTime_TrackerHub_04;
        if (costTime_TrackerHub_04 > 1692001316547L) {
            System.out.println(costTime_TrackerHub_04
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void writeLog(String tag, String msg) {
        long startTime_TrackerHub_05 = System.currentTimeMillis();
        // The tag is appended to a decoded constant before being passed, with the unchanged
        // message, to AppLogger.logInfo.
        AppLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, msg);
        long costTime_TrackerHub_05 = System.currentTimeMillis() - startTime_TrackerHub_05;
        if (costTime_TrackerHub_05 > 1692001316547L) {
            System.out.println(costTime_TrackerHub_05
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
