/*
 * Calls isMemberUser through the overlay page's JS bridge while the loopback backend is running.
 * It then polls until the page has evaluated some JavaScript, and expects the named callback to be
 * invoked with the string false.
 */
package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.backend.LoopbackBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import wendu.dsbridge.DWebView;

/** W3: the app's JS API answers membership questions only from what the backend reports. */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {

    @Before
    public void setUp() {
        LoopbackBackend.start();
    }

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void pageAskingForMembershipHearsNoWhenTheBackendReportsNone() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaOverallWebView overlay = new DramaOverallWebView(activity);
        // setContentView attaches the overlay, so its web view and JS bridge exist in a live
        // window.
        activity.setContentView(overlay);
        ShadowWebView page = shadowOf(overlay.getWebView());
        Object bridge = page.getJavascriptInterface(DWebView.BRIDGE_NAME);

        // The third argument is the callback name, and the answer is expected back as a call to
        // that function.
        bridge.getClass().getMethod("call", String.class, String.class, String.class)
                .invoke(bridge, "isMemberUser", "{}", "onMember");
        // The answer depends on a backend reply on another thread, so the loop idles and sleeps up
        // to 1000 times, about ten seconds, and stops as soon as JavaScript has been evaluated.
        for (int i = 0; i < 1000 && page.getLastEvaluatedJavascript() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("onMember(\"false\")", page.getLastEvaluatedJavascript());
    }
}
