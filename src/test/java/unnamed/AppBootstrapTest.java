package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.UserManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1: the Application runs AppBootstrap; entering the main page turns on data collection and the ad service. */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    @Test
    public void startThenMainPageEnablesCollectionAndAds() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // before the main page: privacy not agreed yet
        assertFalse(UserManager.getInstance().isPrivacyAgreed());

        // the lifecycle tracker AppBootstrap registered sees the main page being created
        Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(UserManager.getInstance().isPrivacyAgreed());
        assertTrue(ComponentProvider.get().getAdService().isReady());
        // the start's services are the app's own: activation holds the id the device-id module gave
        assertEquals(DeviceIdManager.getDeviceId(), ComponentProvider.get().getActivationService().getToken());
        assertNotNull(ComponentProvider.get().getActivationService().getToken());
    }
}
