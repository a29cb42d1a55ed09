/*
 * Declares callbacks that a tracker receives at each step of a lifecycle, each one given a map of
 * data.
 */
package unnamed;

import java.util.Map;

public interface EventListener2 {
    void trackStart(Map<String, Object> data);
    void trackPause(Map<String, Object> data);
    /**
     * This is the only callback that carries a numeric id and a message besides the data map.
     */
    void trackEvent(int eventId, String message, Map<String, Object> data);
    void trackResume(Map<String, Object> data);
    void trackStop(Map<String, Object> data);
    void trackError(Map<String, Object> data);
    void trackProgress(Map<String, Object> data);
    void trackComplete(Map<String, Object> data);
    void trackSkip(Map<String, Object> data);
    void trackExit(Map<String, Object> data);
}
