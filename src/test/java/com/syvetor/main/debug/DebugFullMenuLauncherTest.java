package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * G1: the full debug menu. Its permission (name hidden: blankj answers granted for none requested) is
 * granted, so it shows every part: host switch, module ad tests, app info (its account is read from MMKV), route tests, the main-route tests, settings, the switches of DebugMenu,
 * and the main module's own entries (DramaMainBusinessService's). Its WeChat sign-in test goes to the
 * account service, which answers that WeChat is not there.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugFullMenuLauncherTest {

    @Test
    public void fullMenuShowsEveryPartAndItsSignInTestAsksTheAccountService() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        assertTrue(ComponentProvider.getInstance().getMainBusinessService() instanceof DramaMainBusinessService);

        DebugFullMenuLauncher.showFullDebugMenu(Robolectric.buildActivity(Activity.class).setup().get());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        ViewGroup list = panel.findViewById(R.id.debug_tools_list);
        assertEquals(8, list.getChildCount());
        ViewGroup main = (ViewGroup) list.getChildAt(4);
        assertEquals(5, main.getChildCount());
        assertEquals(10, ((ViewGroup) list.getChildAt(6)).getChildCount());
        assertEquals(3, ((ViewGroup) list.getChildAt(7)).getChildCount());

        ((Button) main.getChildAt(2)).performClick();
        assertTrue(ShadowToast.showedToast(""));
    }
}
