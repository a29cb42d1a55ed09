package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

/** Asked by the ad SDK whether this install counts as a natural (organic) channel user. */
public interface PrejudgeService {
    void requestPrejudge(PrejudgeNatureBean bean, PrejudgeResultCallback callback);

    interface PrejudgeResultCallback {
        void onResult(boolean isNature);
    }
}
