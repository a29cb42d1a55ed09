package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** G1: debug menus. The environment debug entry requests its permission (name hidden: blankj answers granted for none requested), then shows the host-switch item on the debug tools screen. */
@RunWith(RobolectricTestRunner.class)
public class DebugPermissionHelperTest {

    private Application app;
    private Activity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void requestOpensTheHostSwitchItemOnTheDebugToolsScreen() {
        new DebugPermissionHelper(host).requestPermissionAndShowDebug();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DebugToolsActivity.class.getName(), started.getComponent().getClassName());
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        ViewGroup list = panel.findViewById(R.id.debug_tools_list);
        ViewGroup section = (ViewGroup) list.getChildAt(0);
        assertEquals(2, section.getChildCount());
        ViewGroup row = (ViewGroup) section.getChildAt(1);
        assertTrue(String.valueOf(((TextView) row.getChildAt(1)).getText()).contains(NetworkUtils2.getHost(true)));
    }

    /** The SYH SDK part of the small debug menu. */
    @Test
    public void syhPanelListsServerEnvironmentAndDeviceIds() {
        com.telmeno.core.adcore.core.AdContextProvider.getIdProvider().setOaid("oaid-1");

        DebugPanelLauncher.requestAndShow(host);

        Intent started = shadowOf(app).getNextStartedActivity();
        Activity panel = Robolectric.buildActivity(DebugToolsActivity.class, started).setup().get();
        ViewGroup list = panel.findViewById(R.id.debug_tools_list);
        assertEquals(2, list.getChildCount());
        ViewGroup section = (ViewGroup) list.getChildAt(0);
        assertEquals(11, section.getChildCount());
        assertEquals(NetworkUtils2.getHost(true), String.valueOf(((TextView) ((ViewGroup) section.getChildAt(1)).getChildAt(1)).getText()));
        assertEquals("oaid-1", String.valueOf(((TextView) ((ViewGroup) section.getChildAt(3)).getChildAt(1)).getText()));
    }

    /**
     * G1: the full debug menu. Its permission (name hidden: blankj answers granted for none requested) is
     * granted, so it shows every part: host switch, module ad tests, app info (its account is read from MMKV), route tests, the main-route tests, settings, the switches of DebugMenu,
     * and the main module's own entries (DramaMainBusinessService's). Its WeChat sign-in test goes to the
     * account service, which answers that WeChat is not there.
     */
    @Test
    public void fullMenuShowsEveryPartAndItsSignInTestAsksTheAccountService() {
        assertTrue(ComponentProvider.getInstance().getMainBusinessService() instanceof DramaMainBusinessService);

        DebugFullMenuLauncher.showFullDebugMenu(host);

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
