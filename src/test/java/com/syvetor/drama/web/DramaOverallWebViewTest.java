/*
 * Puts the floating web overlay full-screen in an activity and probes it with single ACTION_DOWN
 * events. The overlay's touch listener always claims events, so dispatchTouchEvent returns true
 * only when the overlay lets the touch reach its own handling. Areas are reported by calling the
 * app's JS bridge the way the page would, and the looper is idled so they take effect. The probes
 * then check a point inside an area, a point outside it, and a point on its edge.
 */
package com.syvetor.drama.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

/**
 * W3: the floating web overlay passes on only touches that start inside the areas its page reports
 * through the app's JS API (DramaWebInterface, bound by DramaWebBusinessService from the app's start).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaOverallWebViewTest {

    /**
     * Only a down event is sent, and it is recycled after dispatch; the return value is what the
     * overlay reported for that event.
     */
    private static boolean touch(DramaOverallWebView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        boolean handled = view.dispatchTouchEvent(down);
        down.recycle();
        return handled;
    }

    @Test
    public void pageReportedTouchAreasLetTouchesThrough() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaOverallWebView overlay = new DramaOverallWebView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a listener that always claims the event, any false from dispatch means the overlay
        // stopped the touch before it reached the listener.
        overlay.setOnTouchListener((v, event) -> true);

        assertFalse("before the page reports areas, no touch reaches the overlay", touch(overlay, 50f, 50f));

        Object bridge = shadowOf(overlay.getWebView()).getJavascriptInterface(DWebView.BRIDGE_NAME);
        assertNotNull("the app's JS API is bound to the overlay's page", bridge);
        // the page calls videoDisableTouchArea({<hidden key>: "[{x,y,w,h}]"}); the hidden key is ""
        bridge.getClass().getMethod("call", String.class, String.class, String.class).invoke(bridge,
                "videoDisableTouchArea", "{\"\":\"[{\\\"x\\\":\\\"10\\\",\\\"y\\\":\\\"20\\\",\\\"w\\\":\\\"100\\\",\\\"h\\\":\\\"60\\\"}]\"}", "cb");
        // The bridge call may post its work to the main looper, so the touch areas are in place
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        // The reported area spans x from 10 to 110 and y from 20 to 80, so the point (50, 50) lies
        // inside it.
        assertTrue("a touch inside the reported area goes through", touch(overlay, 50f, 50f));
        assertFalse("a touch outside it is dropped", touch(overlay, 150f, 50f));
        // x = 10 is the area's left edge and is rejected, so the left bound does not count as
        // inside.
        assertFalse("the area's edge is outside", touch(overlay, 10f, 50f));
    }
}
