package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.core.AdComponent;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** G2: the ad service's debug page opens the SDK debug panel, which stops on a hidden Settings name; its edit fields. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelLauncherTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // blankj's Utils keeps the first Application it saw and the ad core takes its app from it at start:
        // each test has a new one, so both are pointed at this test's
        Utils.init(app);
        AdContextProvider.init(app, AdContextProvider.isDebug());
    }

    @Test
    public void adServiceDebugPageStopsOnTheHiddenAndroidIdName() {
        // DeviceInfo reads the android id under a hidden Settings name ("" in this build): with no value there
        // the SDK panel's model stops at DebugModelFactory.createDebugModel (null android id), as the code has it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> AdComponent.getInstance().getAdService().showDebugPage(host));
        assertEquals("createDebugModel", stop.getStackTrace()[0].getMethodName());
        assertEquals(DebugModelFactory.class.getName(), stop.getStackTrace()[0].getClassName());
    }

    @Test
    public void sdkPanelEditsWriteWhereTheCoreReadsAppKeyAndVersion() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<DebugModelItem> items = DebugModelBuilder.createDebugModel(host).getItems();

        ((DebugModelItemEditFac.DebugModelItemEdit) items.get(2)).onChangeValue(host, "123");
        assertEquals("123", AdCore.getAppKey());
        ((DebugModelItemEditFac.DebugModelItemEdit) items.get(5)).onChangeValue(host, "7");
        assertEquals(7, ServiceLocator.getService(IModuleSceneAdService.class).getAppVersionCode());
        // both fields' names are hidden (""), so they share one entry: the version code replaced the app key
        assertEquals("7", AdCore.getAppKey());
    }
}
