/*
 * Logs how far into a network call each phase happened, keyed by URL. onCallStart stores the start
 * time in the shared starts map, and every other hook passes its phase name to mark, which prints
 * the elapsed milliseconds. onCallEnd and onCallFailed log their phase and then drop the entry, so
 * a phase only gets a real offset between a call's start and its end.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Timing of each phase of a backend request (from TimingEventListener): ms since the call started, logged per url. */
public class RequestTimingRecorder {
    private static final String TAG = "RequestTiming";
    /**
     * Holds one start time per URL string in elapsedRealtime milliseconds, so a second onCallStart
     * for the same URL replaces the first one's time.
     */
    private static final Map<String, Long> starts = new ConcurrentHashMap<>();

    private static void mark(String url, String phase) {
        Long start = starts.get(url);
        // With no recorded start, as for a phase before onCallStart or after the entry is removed,
        // the offset is 0. Otherwise, for example, a start of 1000 and a current time of 1250 give
        // +250ms. elapsedRealtime keeps counting through deep sleep and does not move when the
        // wall clock is changed.
        long elapsed = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        Log.d(TAG, url + " " + phase + " +" + elapsed + "ms");
    }

    public static void onCallStart(String url) {
        // The time is stored before mark runs, so the callStart line itself reads about +0ms.
        starts.put(url, SystemClock.elapsedRealtime());
        mark(url, "callStart");
    }

    public static void onDnsStart(String url) {
        mark(url, "dnsStart");
    }

    public static void onDnsEnd(String url) {
        mark(url, "dnsEnd");
    }

    public static void onConnectStart(String url) {
        mark(url, "connectStart");
    }

    public static void onSecureConnectStart(String url) {
        mark(url, "secureConnectStart");
    }

    public static void onSecureConnectEnd(String url) {
        mark(url, "secureConnectEnd");
    }

    public static void onConnectEnd(String url) {
        mark(url, "connectEnd");
    }

    public static void onRequestHeadersStart(String url) {
        mark(url, "requestHeadersStart");
    }

    public static void onRequestHeadersEnd(String url) {
        mark(url, "requestHeadersEnd");
    }

    public static void onRequestBodyStart(String url) {
        mark(url, "requestBodyStart");
    }

    public static void onRequestBodyEnd(String url) {
        mark(url, "requestBodyEnd");
    }

    public static void onResponseHeadersStart(String url) {
        mark(url, "responseHeadersStart");
    }

    public static void onResponseHeadersEnd(String url) {
        mark(url, "responseHeadersEnd");
    }

    public static void onResponseBodyStart(String url) {
        mark(url, "responseBodyStart");
    }

    public static void onResponseBodyEnd(String url) {
        mark(url, "responseBodyEnd");
    }

    public static void onCallEnd(String url) {
        mark(url, "callEnd");
        // The entry is removed after mark, so the final line still has its offset and finished
        // URLs do not stay in the map.
        starts.remove(url);
    }

    public static void onCallFailed(String url) {
        mark(url, "callFailed");
        starts.remove(url);
    }
}
