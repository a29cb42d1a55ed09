package com.telmeno.core.adcore.core.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.main.MainActivity;
import com.telmeno.core.adcore.core.j;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G4: a launch command goes through LaunchDispatcher (launch detail, then the handler chain); the screen
 * it opens for the main task is the main activity the app handed to the ad service at start.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchDispatcherTest {

    @Test
    public void mainTaskCommandOpensTheAppsMainActivityAndNoHandlerTakesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MainActivity.class, j.b().aZ());
        // the command's key names are hidden strings; as the code has them they are all ""
        JSONObject detail = new JSONObject().put("", true);
        String command = new JSONObject().put("", detail).toString();

        LaunchDispatcher.dispatchLaunch(app, command);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the chain (web, withdraw, dialog, activity) compares the type with hidden names: none opens a screen
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void commandThatIsNotJsonStillRunsTheChainWithoutOpeningAnything() {
        Application app = RuntimeEnvironment.getApplication();

        LaunchDispatcher.dispatchLaunch(app, "not json");

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
