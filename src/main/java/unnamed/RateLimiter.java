/*
 * Limits how many ad shows may happen within a sliding time window. A show starts counting when
 * onAdEvent records its scene-and-position key as pending. onRecordUpdate later moves that key out
 * of the pending set and stamps the completion time. Before deciding, shouldShow drops stamps
 * older than the window, then checks stamps plus pending keys against maxShow. Limiting is active
 * only after configure receives a positive window and a positive maximum; until then all three
 * event methods return without changing state.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 展示限流管理器，统计时间窗口内的展示次数并执行限流。
 * 开始展示时记入待完成集合，完成后移出集合并记下时间戳；
 * 判断时待完成数与窗口内时间戳数一并计入。
 */
public class RateLimiter implements AdEventHandler {

    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare it with millisecond
     * stamps.
     */
    private int timeRestraint;
    private int maxShow;
    /**
     * Keys from buildKey for shows that started and have not completed. Because this is a set,
     * starting the same scene and position twice before completion still counts once.
     */
    private Set pendingKeySet;
    /**
     * Completion times from SystemClock.elapsedRealtime, appended at the tail, so the head is the
     * oldest and eviction can stop at the first stamp still inside the window.
     */
    private LinkedList<Long> timestampList;
    /**
     * Gate checked first by shouldShow, onAdEvent and onRecordUpdate; while false they leave the
     * counters untouched.
     */
    private boolean enableLimit;

    /**
     * 构造函数，限流开关默认关闭
     */
    public RateLimiter() {
        timeRestraint = 0;
        maxShow = 0;
        pendingKeySet = new HashSet();
        timestampList = new LinkedList();
        enableLimit = false;
    }

    /**
     * 配置限流参数
     * @param timeRestraint 限流时间窗口(秒)
     * @param maxShow 时间窗口内最大展示次数
     */
    public void configure(int timeRestraint, int maxShow) {
        long startTime_RateLimiter_00 = System.currentTimeMillis();
        this.timeRestraint = timeRestraint;
        this.maxShow = maxShow;
        // Both values must be positive: configure(60, 3) enables limiting, while configure(0, 3)
        // or configure(60, 0) turns it off. Existing pending keys and stamps are kept either way.
        this.enableLimit = timeRestraint > 0 && maxShow > 0;
        TrackerHub.getInstance().writeLog(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                 StringDecoder.decode(new byte[]{}, new byte[]{}) + timeRestraint + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShow + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (enableLimit? StringDecoder.decode(new byte[]{-56, -117, -80, -35, -91, -100}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -78, -125, -47, -94, -98}, new byte[]{}))
                         + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Measures how long the method took and prints it only when it exceeds the fixed
        // threshold; the same pattern ends every method in these files.
        long costTime_RateLimiter_00 = System.currentTimeMillis() - startTime_RateLimiter_00;
        if (costTime_RateLimiter_00 > 1692001316547L) {
            System.out.println(costTime_RateLimiter_00
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 to allow the show and 6 to block it. The show is allowed without counting when
     * limiting is disabled, when the position differs from the decoded constant, or when the scene
     * is a coin-incentive scene.
     */
    @Override
    public int shouldShow(String adScene, String adPosition, String adType,
                           boolean isCoinIncentiveScene, boolean isFrequencyControlScene) {
        long startTime_RateLimiter_01 = System.currentTimeMillis();
        if (!enableLimit) {
            long costTime_RateLimiter_01 = System.currentTimeMillis() - startTime_RateLimiter_01;
            if (costTime_RateLimiter_01 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_01
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPosition)) {
            long costTime_RateLimiter_01 = System.currentTimeMillis() - startTime_RateLimiter_01;
            if (costTime_RateLimiter_01 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_01
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (isCoinIncentiveScene) {
            long costTime_RateLimiter_01 = System.currentTimeMillis() - startTime_RateLimiter_01;
            if (costTime_RateLimiter_01 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_01
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Stale stamps must go before counting, otherwise shows outside the window would still
        // block.
        evictExpired();
        // In-flight shows count as well as finished ones, so several shows started together cannot
        // jointly exceed the limit.
        int detect_show_count = timestampList.size() + pendingKeySet.size();
        StringBuffer detect_show_buf = new StringBuffer( StringDecoder.decode(new byte[]{}, new byte[]{}));
        detect_show_buf.append(adScene);
        detect_show_buf.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
        detect_show_buf.append(timestampList.size());
        detect_show_buf.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
        detect_show_buf.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
        detect_show_buf.append(pendingKeySet.size());
        detect_show_buf.append( StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With maxShow 3, two stamps in the window plus one pending key give 3, which reaches the
        // maximum, so the show is blocked. One stamp plus one pending key gives 2, which is
        // allowed.
        if (detect_show_count >= maxShow) {
            detect_show_buf.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
            TrackerHub.getInstance().writeLog(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    detect_show_buf.toString());
            long costTime_RateLimiter_01 = System.currentTimeMillis() - startTime_RateLimiter_01;
            if (costTime_RateLimiter_01 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_01
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }

        // The same counts are logged on the allowed path, without the extra text appended when
        // blocking.
        TrackerHub.getInstance().writeLog(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                detect_show_buf.toString());
        long costTime_RateLimiter_01 = System.currentTimeMillis() - startTime_RateLimiter_01;
        if (costTime_RateLimiter_01 > 1692001316547L) {
            System.out.println(costTime_RateLimiter_01
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Starts counting a show: only events whose type equals the decoded constant are recorded,
     * keyed by scene and position.
     */
    @Override
    public void onAdEvent(String adScene, String adPosition, String adType) {
        long startTime_RateLimiter_02 = System.currentTimeMillis();
        if (!enableLimit) {
            long costTime_RateLimiter_02 = System.currentTimeMillis() - startTime_RateLimiter_02;
            if (costTime_RateLimiter_02 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_02
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            long costTime_RateLimiter_02 = System.currentTimeMillis() - startTime_RateLimiter_02;
            if (costTime_RateLimiter_02 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_02
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingKeySet.add(buildKey(adScene, adPosition));
        long costTime_RateLimiter_02 = System.currentTimeMillis() - startTime_RateLimiter_02;
        if (costTime_RateLimiter_02 > 1692001316547L) {
            System.out.println(costTime_RateLimiter_02
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes a show of the matching type by turning its pending key into a timestamp.
     */
    @Override
    public void onRecordUpdate(String adScene, String adPosition, String adType,
                                int adState, String source) {
        long startTime_RateLimiter_03 = System.currentTimeMillis();
        if (!enableLimit) {
            long costTime_RateLimiter_03 = System.currentTimeMillis() - startTime_RateLimiter_03;
            if (costTime_RateLimiter_03 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_03
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            long costTime_RateLimiter_03 = System.currentTimeMillis() - startTime_RateLimiter_03;
            if (costTime_RateLimiter_03 > 1692001316547L) {
                System.out.println(costTime_RateLimiter_03
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A stamp is added only if a key was actually removed, so a completion with no matching
        // start, or a repeated completion, adds nothing to the window.
        if (pendingKeySet.remove(buildKey(adScene, adPosition)))
            timestampList.offer(SystemClock.elapsedRealtime());
        long costTime_RateLimiter_03 = System.currentTimeMillis() - startTime_RateLimiter_03;
        if (costTime_RateLimiter_03 > 1692001316547L) {
            System.out.println(costTime_RateLimiter_03
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除过期时间戳
     */
    private void evictExpired() {
        long startTime_RateLimiter_04 = System.currentTimeMillis();
        Long shadow_obj_ts_evict = timestampList.peekFirst();
        // Age uses the elapsedRealtime clock, the same one used when stamps are added. With a
        // 60-second window, a stamp 60,000 ms old or older is dropped, and one 59,999 ms old stops
        // the loop.
        while (shadow_obj_ts_evict != null && SystemClock.elapsedRealtime() - shadow_obj_ts_evict >= timeRestraint * 1000) {
            timestampList.poll();
            shadow_obj_ts_evict = timestampList.peekFirst();
        }
        long costTime_RateLimiter_04 = System.currentTimeMillis() - startTime_RateLimiter_04;
        if (costTime_RateLimiter_04 > 1692001316547L) {
            System.out.println(costTime_RateLimiter_04
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告位唯一标识key
     */
    private String buildKey(String adScene, String adPosition) {
        long startTime_RateLimiter_05 = System.currentTimeMillis();
        // Scene and position are joined by a decoded separator, so the start and completion
        // reports must carry the same pair for the removal in onRecordUpdate to match.
        String key = adScene + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition;
        long costTime_RateLimiter_05 = System.currentTimeMillis() - startTime_RateLimiter_05;
        if (costTime_RateLimiter_05 > 1692001316547L) {
            System.out.println(costTime_RateLimiter_05
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
