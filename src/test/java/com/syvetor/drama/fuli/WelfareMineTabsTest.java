package com.syvetor.drama.fuli;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.drama.home.HomeTestSupport;
import com.syvetor.drama.mine.DramaMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H5: the welfare and mine tabs load their web page fragment by route (CommonWebViewFragment with the
 * category/rank or collect URL). The route path is a hidden string (""), so ARouter refuses it:
 * both tabs stop there, as the code has it.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareMineTabsTest {

    @Test
    public void welfareAndMineTabsAskTheRouterForTheirWebPage() {
        for (Fragment tab : new Fragment[]{new DramaFuliFragment(), new DramaMineFragment()}) {
            HandlerException stop = null;
            long end = System.currentTimeMillis() + 10000;
            try {
                HomeTestSupport.host(tab);
                // the welfare tab picks its URL after the backend's user info comes in
                while (System.currentTimeMillis() < end) {
                    HomeTestSupport.idle();
                    Thread.sleep(10);
                }
            } catch (HandlerException e) {
                stop = e;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (stop == null) {
                fail(tab.getClass().getSimpleName() + " never asked for its web page");
            }
            assertTrue(stop.getMessage(), stop.getMessage().contains("Parameter is invalid"));
        }
    }
}
