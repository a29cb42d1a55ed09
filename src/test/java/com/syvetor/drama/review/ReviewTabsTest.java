package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.exception.HandlerException;
import com.bytedance.sdk.djx.DJXDramaWidget;
import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.componentprovider.content.ContentService;
import com.syvetor.drama.R;
import com.syvetor.drama.home.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W4: the review shells, the news tabs and the CSJ video feed, each hosted as its route or shell adds it. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTabsTest {

    private static boolean stackHas(Throwable stop, Class<?> type, String method) {
        for (StackTraceElement element : stop.getStackTrace()) {
            if (element.getClassName().equals(type.getName()) && element.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    /** Each shell's first tab is a page fetched by route; the path is a hidden string, so ARouter refuses it. */
    @Test
    public void reviewShellsStopOnTheirFirstTabsRoute() {
        for (Fragment shell : new Fragment[]{new ReviewFragment(), new ReviewFragment2(), new ReviewFragment3(), new ReviewFragment4()}) {
            HandlerException stop = assertThrows(shell.getClass().getSimpleName() + " did not stop on its route",
                    HandlerException.class, () -> HomeTestSupport.host(shell));
            assertTrue(stop.getMessage().contains("Parameter is invalid"));
            assertNotNull(shell.getView().findViewById(R.id.viewPager));
        }
    }

    /**
     * The fixed news tabs show their eleven channels; each channel page asks the content service for its
     * fragment, and the content SDK's config request stops on its hidden header name.
     */
    @Test
    public void newsTabsShowTheirChannelsAndAskTheContentSdk() {
        TabNewsFragment news = TabNewsFragment.newInstance();
        RuntimeException stop = assertThrows(RuntimeException.class, () -> HomeTestSupport.host(news));
        assertEquals(11, ((TabLayout) news.getView().findViewById(R.id.news_top_tab)).getTabCount());
        assertEquals("name is empty", stop.getMessage());
        assertTrue(stackHas(stop, ContentService.class, "loadFragment"));
    }

    /** The Baidu news tabs (of shells 1, 3 and 4) stop on the same header, asking for their channels. */
    @Test
    public void baiduNewsTabsAskTheContentSdkForTheirChannels() {
        RuntimeException stop = assertThrows(RuntimeException.class, () -> HomeTestSupport.host(TabBaiduNewsFragment.newInstance()));
        assertEquals("name is empty", stop.getMessage());
        assertTrue(stackHas(stop, ContentService.class, "loadNewsChannels"));
        stop = assertThrows(RuntimeException.class, () -> HomeTestSupport.host(TabBaiduNewsFragment4.newInstance()));
        assertEquals("name is empty", stop.getMessage());
        assertTrue(stackHas(stop, ContentService.class, "loadTabList"));
    }

    /** The CSJ video tab puts the draw widget's fragment in its container, resumed, and the feed plays. */
    @Test
    public void csjVideoTabShowsTheDrawWidget() {
        CSJVideoFragment video = new CSJVideoFragment();
        HomeTestSupport.host(video);
        Fragment widget = video.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(widget), widget instanceof DJXDramaWidget.WidgetFragment);
        assertEquals(Lifecycle.State.RESUMED, widget.getLifecycle().getCurrentState());
        assertEquals(1, ((DJXDramaWidget.WidgetFragment) widget).getWidget().getCurrentIndex());
    }
}
