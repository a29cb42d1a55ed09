package com.syvetor.basis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.syvetor.backend.LoopbackBackend;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.drama.home.HomeTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * S4/W1 switches: the user switches come from the user config answer the start fetches (the account
 * info), which the backend stand-in answers with {}: a switch an earlier answer turned on is off again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @After
    public void tearDown() {
        LoopbackBackend.stop();
    }

    @Test
    public void emptyUserConfigAnswerTurnsTheSwitchesOff() {
        LoopbackBackend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_manager", Context.MODE_PRIVATE).edit()
                .putBoolean("restricted_mode", true).putBoolean("relaunch_enabled", true)
                .putInt("relaunch_interval", 5).putBoolean("imei_required", true).commit();

        ComponentProvider.get().getAccountService().refreshUserInfo();
        // the account itself stops at its parse: the account info is read under the hidden key ""
        assertThrows("no answer", NullPointerException.class, () -> HomeTestSupport.idleUntil(() -> false));
        UserManager user = UserManager.getInstance();
        assertFalse(user.isRestrictedMode());
        assertFalse(user.isRelaunchEnabled());
        assertEquals(-1, user.getRelaunchIntervalSeconds());
        assertFalse(user.isImeiRequired());
        assertFalse(user.isNotificationEnabled());
    }
}
