package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.KvStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** A4 limits: FrequencyLimiter allows a placement only to the rule's user group, within the rule's days. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyLimiterTest {

    /**
     * The signed-in account, as the account manager keeps it in MMKV per backend host (store id and key
     * prefix hidden, so ""): a token whose last hex char gives user group 1, created daysAgo days ago.
     */
    private static void account(long daysAgo) {
        long created = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo);
        String host = NetUtils.getHost(RuntimeEnvironment.getApplication());
        KvStore.getInstance().getMmkv("").encode("" + host.hashCode(), "{\"token\":\"ab0\",\"createTime\":" + created + "}");
        AccountManager.clearInstance();
    }

    @After
    public void tearDown() {
        KvStore.getInstance().getMmkv("").remove("" + NetUtils.getHost(RuntimeEnvironment.getApplication()).hashCode());
        AccountManager.clearInstance();
    }

    @Test
    public void ruleOfUsersGroupAllowsNewAccountOnlyWithinItsDays() throws Exception {
        // the app was installed today (usage days 0)
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo pkg = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        pkg.firstInstallTime = System.currentTimeMillis();
        shadowOf(app.getPackageManager()).installPackage(pkg);
        account(0);
        // the separators are hidden strings (""), so each rule value is read one character at a time:
        // group "1", 3 days and 5 usage days
        FrequencyLimiter.getInstance().updateRules(
                "[{\"adPlacement\":\"901\",\"userGroup\":\"1\",\"dayAndTimes\":\"35\"},"
                        + "{\"adPlacement\":\"902\",\"userGroup\":\"2\",\"dayAndTimes\":\"35\"}]");
        assertTrue(FrequencyLimiter.getInstance().isAllowed("901"));
        // a rule of another user group and a placement without rule are not allowed
        assertFalse(FrequencyLimiter.getInstance().isAllowed("902"));
        assertFalse(FrequencyLimiter.getInstance().isAllowed("903"));
        // an account older than the rule's days is past the limit
        account(10);
        assertFalse(FrequencyLimiter.getInstance().isAllowed("901"));
    }
}
