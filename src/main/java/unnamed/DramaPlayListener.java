package unnamed;

import java.util.Map;

/** Callbacks of a CSJ drama player widget; every step is optional. */
public class DramaPlayListener {
    /** Given to {@link #onNeedUnlock}; calling show() lets the locked episode play. */
    public interface AdCallback {
        void show();
    }

    public void onSeekTo(int episode, long time) {}

    public void onStart(Map<String, Object> extraParams) {}

    public void onFinish(Map<String, Object> extraParams) {}

    public void onEpisodeChange(int epTotal, Map<String, Object> extraParams) {}

    /** True when the episode must be unlocked before it plays. */
    public boolean canPlayEpisode(DramaInfo drama, int episode, Map<String, Object> extraParams) {
        return false;
    }

    public void onNeedUnlock(DramaInfo drama, AdCallback adCallback, Map<String, Object> extraParams) {}

    public void onResume(Map<String, Object> extraParams) {}

    public void onPause(Map<String, Object> extraParams) {}
}
