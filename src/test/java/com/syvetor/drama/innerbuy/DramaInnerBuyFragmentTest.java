package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.R;
import com.syvetor.drama.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * B1: the purchase page's customer-service button opens the notice page by route (the first commit's second
 * click handler, which replaces the first); the route's path is hidden (""), so ARouter refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyFragmentTest {

    @Test
    public void customerServiceClickAsksForTheNoticePageByRoute() {
        DramaInnerBuyFragment page = new DramaInnerBuyFragment();
        try {
            HomeTestSupport.host(page);
        } catch (HandlerException pageStop) {
            // the page itself stops after its click handlers are set: its agreement sheet routes by a hidden path
            assertEquals("showPageOne", pageStop.getStackTrace()[2].getMethodName());
        }
        try {
            page.getView().findViewById(R.id.customer_service_view).performClick();
            throw new AssertionError("the click went nowhere");
        } catch (HandlerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Parameter is invalid"));
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("navigateToPlay")));
        }
    }
}
