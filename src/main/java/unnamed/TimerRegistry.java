/*
 * Keeps LapTimer instances in a static map keyed by string and lets callers mark moments on them
 * by key. createTimer must run first for a key: it builds a timer, takes a base time from the
 * first key token that carries a prefix, and stores the timer. The static mark helpers then look
 * up the timer and forward to it, and they ignore keys that are not present. getTimer hands out
 * the stored instance so callers can read durations and times from it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import com.syvetor.vipgift.StringDecoder;

public class TimerRegistry {
    /**
     * One map shared by all the static methods for the life of the class. Keys are the full
     * strings passed to createTimer, so later calls must pass the same string. None of the methods
     * here remove entries.
     */
    private static Map<String, LapTimer> timers = new HashMap<>();
    
    /**
     * Calling this again with an existing key replaces the stored timer with a fresh one, and
     * every mark made on the old one is lost.
     */
    public static void createTimer(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = new LapTimer();
        
        // The first token with the prefix decides the base time; a parse failure leaves it at 0
        long baseTime = 0;
        // With returnDelims false, the delimiters themselves are not returned and consecutive
        // delimiters are skipped, so the loop never sees an empty token.
        StringTokenizer tokenizer = new StringTokenizer(keyA, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (tokenizer.hasMoreTokens()) {
            String part = tokenizer.nextToken();
            if (part != null && part.startsWith(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes every occurrence of the prefix in the token, not only the
                    // leading one, before parsing. parseLong accepts a leading minus sign, so a
                    // negative base time is possible. A number outside the long range throws, the
                    // exception is caught, and the base time stays 0.
                    baseTime = Long.parseLong(part.replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // Only the first prefixed token is tried. A later token with the same prefix
                    // is ignored, even when this one failed to parse.
                    break;
                } catch (Exception ignored) {
                    break;
                }
            }
        }
        
        // The base time is set before the timer is stored, so the first getTimer call already sees
        // it.
        timer.setBaseTime(baseTime);
        
        timers.put(keyA, timer);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Returns null for a key that was never created. Unlike the mark helpers below, a caller using
     * the result directly must check for that.
     */
    public static LapTimer getTimer(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer result = timers.get(keyA);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    // Helper methods to update the timer
    public static void markStartTime(String keyA) {
        // Each helper looks up the key on every call and does nothing for an unknown key. A mark
        // made before createTimer is therefore dropped without notice rather than kept for later.
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markStartTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * The lap helpers only forward to the LapTimer method of the same name, so ordering and
     * clamping follow LapTimer's rules.
     */
    public static void markLap1Start(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap1Start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap1End(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap1End();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap2Start(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap2Start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap2End(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap2End();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap3Start(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap3Start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap3End(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap3End();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap4Start(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap4Start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap4End(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap4End();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap5Start(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap5Start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap5End(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap5End();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap6Start(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap6Start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap6End(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap6End();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap7Start(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap7Start();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static void markLap7End(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markLap7End();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * For an unknown key the end is not recorded anywhere. Calling createTimer afterwards starts
     * with every stamp at 0.
     */
    public static void markEndTime(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markEndTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Like the other helpers, this forwards only to an existing timer. Once recorded, the backup
     * end affects that timer's getElapsedTime and getEndTime results.
     */
    public static void markFallbackEndTime(String keyA) {
        long start = System.currentTimeMillis();
        LapTimer timer = timers.get(keyA);
        if (timer != null) timer.markFallbackEndTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317343L ) 
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
