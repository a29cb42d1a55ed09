/*
 * Records moments of a timed run as SystemClock.elapsedRealtime() stamps: a start, seven laps that
 * each have their own start and end, a main end and a backup end, plus a base time the caller
 * supplies. Each mark method overwrites one field. The getters compute spans from pairs of stamps
 * and clamp negative results to 0, so an unmarked or reversed pair reads as 0. The overall span
 * uses the main end when it lies after the start and the backup end otherwise. In this code,
 * TimerRegistry creates instances and drives them by string key.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

public class LapTimer {
    /**
     * Reference point for getElapsedTime. It stays 0 until markStartTime runs, so an end mark made
     * without a start measures from 0 and returns the raw uptime stamp.
     */
    private long startTime;
    /**
     * Each lap's start and end pair is independent: a lap's duration uses only its own two stamps,
     * never startTime or another lap.
     */
    private long lap1Start;
    private long lap1End;
    private long lap2Start;
    private long lap2End;
    private long lap3Start;
    private long lap3End;
    private long lap4Start;
    private long lap4End;
    private long lap5Start;
    private long lap5End;
    private long lap6Start;
    private long lap6End;
    private long lap7Start;
    private long lap7End;
    /**
     * endTime is preferred. getElapsedTime and getEndTime read fallbackEndTime only when endTime
     * gives nothing usable, so both can be marked without conflict.
     */
    private long endTime;
    private long fallbackEndTime;

    
    private long spareTime;
    
    /**
     * Never read from the clock: it holds whatever setBaseTime is given and getBaseTime returns it
     * unchanged, so it need not share the uptime scale of the other fields.
     */
    private long baseTime;
    
    public void setBaseTime(long baseTime) {
        long start = System.currentTimeMillis();
        this.baseTime = baseTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Every mark method overwrites its field, so only the later of two calls counts. For example,
     * marking lap 1 start at 5000, again at 5200, and its end at 5900 gives a lap of 700, not 900.
     */
    public void markStartTime() {
        long start = System.currentTimeMillis();
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and ignores
        // wall-clock changes, so differences between marks stay valid if the system time is
        // changed.
        this.startTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap1Start() {
        long start = System.currentTimeMillis();
        this.lap1Start = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap1End() {
        long start = System.currentTimeMillis();
        this.lap1End = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap2Start() {
        long start = System.currentTimeMillis();
        this.lap2Start = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mark methods enforce no order. A lap end may be marked before its start, and the duration
     * getters then turn the negative span into 0.
     */
    public void markLap3Start() {
        long start = System.currentTimeMillis();
        this.lap3Start = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap3End() {
        long start = System.currentTimeMillis();
        this.lap3End = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The order of declaration has no effect here. This mark pairs only with lap2Start.
     */
    public void markLap2End() {
        long start = System.currentTimeMillis();
        this.lap2End = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap4Start() {
        long start = System.currentTimeMillis();
        this.lap4Start = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap4End() {
        long start = System.currentTimeMillis();
        this.lap4End = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap5Start() {
        long start = System.currentTimeMillis();
        this.lap5Start = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLap5End() {
        long start = System.currentTimeMillis();
        this.lap5End = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public void markLap6Start() {
        long start = System.currentTimeMillis();
        this.lap6Start = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public void markLap6End() {
        long start = System.currentTimeMillis();
        this.lap6End = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public void markLap7Start() {
        long start = System.currentTimeMillis();
        this.lap7Start = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public void markLap7End() {
        long start = System.currentTimeMillis();
        this.lap7End = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Marking the end stops nothing. Lap marks made afterwards are still recorded and measured on
     * their own.
     */
    public void markEndTime() {
        long start = System.currentTimeMillis();
        this.endTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * May be marked at any time. It only affects results when endTime is 0, or when endTime is not
     * after startTime in getElapsedTime.
     */
    public void markFallbackEndTime() {
        long start = System.currentTimeMillis();
        this.fallbackEndTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    

    /**
     * A negative difference is clamped to 0. An unmarked lap gives 0 - 0 = 0. A lap with only a
     * start at 8000 gives 0 - 8000 = -8000, which is returned as 0. A lap with only an end at 9000
     * gives 9000 - 0 = 9000, which is the uptime stamp rather than a real duration.
     */
    public long getLap1Duration() {
        long start = System.currentTimeMillis();
        long diff = lap1End - lap1Start;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The clamping described for lap 1 applies here and to every later lap getter in the same way.
     */
    public long getLap2Duration() {
        long start = System.currentTimeMillis();
        long diff = lap2End - lap2Start;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getLap3Duration() {
        long start = System.currentTimeMillis();
        long diff = lap3End - lap3Start;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getLap4Duration() {
        long start = System.currentTimeMillis();
        long diff = lap4End - lap4Start;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getLap5Duration() {
        long start = System.currentTimeMillis();
        long diff = lap5End - lap5Start;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    public long getLap6Duration() {
        long start = System.currentTimeMillis();
        long diff = lap6End - lap6Start;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    public long getLap7Duration() {
        long start = System.currentTimeMillis();
        long diff = lap7End - lap7Start;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    

    /**
     * Example: start 1000, end 0 and fallback 4000 give a first diff of -1000, then 4000 - 1000 =
     * 3000. If the fallback is also 0, or lies before the start, the second diff is negative too
     * and Math.max returns 0.
     */
    public long getElapsedTime() {
        long start = System.currentTimeMillis();
        // Falls back to the fallback end time when the end time gives no positive span
        long diff = endTime - startTime;
        // The test is on the span, not on endTime being 0. An end at 900 with a start at 1000 also
        // switches to the fallback.
        if (diff <= 0) 
            diff = fallbackEndTime - startTime;
        long result = Math.max(0, diff);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * Returns the raw uptime stamp, not a duration. It is 0 when the start was never marked.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long result = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * Unlike getElapsedTime, this chooses by endTime being nonzero. An end marked before the start
     * is still returned here, while getElapsedTime would use the fallback instead. It returns 0
     * when neither end was marked.
     */
    public long getEndTime() {
        long start = System.currentTimeMillis();
        if (endTime != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1692001317342L) 
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return endTime;
        }
        long result = fallbackEndTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * Returns 0 when setBaseTime was never called. Through TimerRegistry it is the number parsed
     * from the key, or 0 when none was found.
     */
    public long getBaseTime() {
        long start = System.currentTimeMillis();
        long result = baseTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317342L) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
}
