/*
 * Checks that ApiUrlBuilder builds its page URLs on HostManager's host. With no host set, the base
 * URL is the default host plus a slash, and after setHost the token URL is that host followed by
 * the token.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.net.HostManager;
import com.syvetor.basis.net.NetworkUtils2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlBuilderTest {

    @After
    public void tearDown() {
        // Resetting the host to null returns getBaseUrl to the default host, which the first
        // assertion of every test relies on.
        HostManager.getInstance().setHost(null);
    }

    /** D6: web page URLs are built on the base URL of the one host setting, and follow a host change. */
    @Test
    public void pageUrlsFollowTheHostSetting() {
        assertEquals(NetworkUtils2.DEFAULT_HOST + "/", NetworkUtils2.getBaseUrl(null));
        assertTrue(ApiUrlBuilder.buildTokenUrl("t1").startsWith(NetworkUtils2.DEFAULT_HOST + "/"));
        assertTrue(ApiUrlBuilder.buildTokenUrl("t1").endsWith("t1"));

        HostManager.getInstance().setHost("http://127.0.0.1:9999/");
        assertEquals("http://127.0.0.1:9999/t2", ApiUrlBuilder.buildTokenUrl("t2"));
        // The reward URL carries the base URL in URL-encoded form, so the check encodes the host
        // the same way.
        assertTrue(ApiUrlBuilder.getRewardUrl().contains(URLEncoder.encode("http://127.0.0.1:9999/")));
    }
}
