/*
 * Static entry points that forward configuration, show checks, and show start and completion
 * reports to the shared TrackerHub instance. Each forwarded call is timed, and the duration is
 * printed only when it exceeds a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

/**
 * Holds no state of its own; each call obtains the hub through getInstance, so the first call of
 * any method creates it.
 */
public class TrackerFacade {

    /**
     * 下发限流与频控配置
     */
    public static void reportConfig(int timeRestraint, int maxShow, int requestCountMax,
                                     List<String> requestAdTypeSet) {
        long startTime_TrackerFacade_00 = System.currentTimeMillis();
        TrackerHub.getInstance().reportConfig(timeRestraint, maxShow, requestCountMax, requestAdTypeSet);
        long costTime_TrackerFacade_00 = System.currentTimeMillis() - startTime_TrackerFacade_00;
        if (costTime_TrackerFacade_00 > 1692001316547L) {
            System.out.println(costTime_TrackerFacade_00
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 依次询问各处理器是否拦截展示
     * @return 第一个大于 0 的结果码，均未拦截时返回 0
     */
    public static int tryAcquire(String adScene, String adPosition, String adType,
                                  boolean isCoinIncentiveScene, boolean isFrequencyControlScene) {
        long startTime_TrackerFacade_01 = System.currentTimeMillis();
        // The hub asks its handlers in order and stops at the first positive code, which is
        // returned here unchanged.
        int resultCode_TrackerFacade_01 = TrackerHub.getInstance().tryAcquire(adScene, adPosition, adType, isCoinIncentiveScene, isFrequencyControlScene);
        long costTime_TrackerFacade_01 = System.currentTimeMillis() - startTime_TrackerFacade_01;
        if (costTime_TrackerFacade_01 > 1692001316547L) {
            System.out.println(costTime_TrackerFacade_01
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode_TrackerFacade_01;
    }

    /**
     * Reports that a show has started; every handler receives it through onAdEvent and decides by
     * type whether to record it.
     */
    public static void reportPending(String adScene, String adPosition, String adType) {
        long startTime_TrackerFacade_02 = System.currentTimeMillis();
        TrackerHub.getInstance().reportPending(adScene, adPosition, adType);
        long costTime_TrackerFacade_02 = System.currentTimeMillis() - startTime_TrackerFacade_02;
        if (costTime_TrackerFacade_02 > 1692001316547L) {
            System.out.println(costTime_TrackerFacade_02
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports that a show has ended. It should follow reportPending with the same scene and
     * position, because the rate limiter counts a completion only against a matching pending
     * entry.
     */
    public static void reportComplete(String adScene, String adPosition, String adType,
                                       int adState, String source) {
        long startTime_TrackerFacade_03 = System.currentTimeMillis();
        TrackerHub.getInstance().reportComplete(adScene, adPosition, adType, adState, source);
        long costTime_TrackerFacade_03 = System.currentTimeMillis() - startTime_TrackerFacade_03;
        if (costTime_TrackerFacade_03 > 1692001316547L) {
            System.out.println(costTime_TrackerFacade_03
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
