package com.telmeno.core.contentsdk.scene.xiaoman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.contentsdk.content.ContentSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.XiaomanEntrance2;

@RunWith(RobolectricTestRunner.class)
public class XiaomanSceneTest {

    /** C3: a Xiaoman scene entrance opens the scene page for its scene id and makes the scene fragment for it. */
    @Test
    public void xiaomanEntranceOpensScenePage() {
        XiaomanEntrance2 entrance = ContentSdk.getInstance().createXiaoman("s1");
        entrance.startActivity(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SceneXiaomanActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the extra's name is a hidden string (empty in this build)
        assertEquals("s1", started.getStringExtra(""));

        XiaomanFragment fragment = entrance.createFragment();
        assertTrue(fragment instanceof SceneXiaomanFragment);
        assertEquals("s1", fragment.getNativeFragment().getArguments().getString(""));
    }
}
