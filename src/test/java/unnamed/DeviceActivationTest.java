/*
 * Checks PrejudgeNatureChecker.requestPrejudge. While the static cachedNature is null, the answer
 * is the bean's isNatureChannel. Once cachedNature is set, the cached value is answered instead of
 * the bean's.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** T3: the organic-channel pre-judgement handed to the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivationTest {
    @Test
    public void prejudgeFollowsTheSdkGuessUntilANatureFlagIsKnown() {
        // cachedNature is static, so it is cleared first. Otherwise a value left by an earlier
        // test could decide the first two answers.
        PrejudgeNatureChecker.cachedNature = null;
        List<Boolean> answers = new ArrayList<>();
        PrejudgeNatureBean organic = new PrejudgeNatureBean();
        organic.isNatureChannel = true;
        PrejudgeNatureBean paid = new PrejudgeNatureBean();
        paid.isNatureChannel = false;

        new PrejudgeNatureChecker().requestPrejudge(organic, answers::add);
        new PrejudgeNatureChecker().requestPrejudge(paid, answers::add);
        // With the cache set to true, the third call answers true even though its bean is the paid
        // one.
        PrejudgeNatureChecker.cachedNature = true;
        new PrejudgeNatureChecker().requestPrejudge(paid, answers::add);

        assertEquals(3, answers.size());
        assertEquals(Boolean.TRUE, answers.get(0));
        assertEquals(Boolean.FALSE, answers.get(1));
        assertEquals(Boolean.TRUE, answers.get(2));
    }
}
