/*
 * Contract for a gate asked whether an ad may show, plus two notification callbacks;
 * AdFrequencyController implements it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdEventHandler {
    String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * The int result is a code, not a flag; in AdFrequencyController 0 lets the show go ahead and
     * 5 blocks it.
     */
    int shouldShow(String adId, String scene, String taskId, boolean force, boolean dryRun);
    void onAdEvent(String adId, String scene, String taskId);
    void onRecordUpdate(String adId, String scene, String action, int code, String extra);
}
