/*
 * Verifies that the app's start alone, with no set-up in the test, has initialised the content
 * SDK: ContentSdk.getInstance() is a real launcher, ModuleRegistry holds BaiduModule as the
 * LoaderModule, and both registered modules expose an application content object. The launcher's
 * factory methods are checked to return the Xiaoman and JuXiangWan scene types.
 */
package com.telmeno.core.contentsdk.content;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.contentsdk.baidu.BaiduModule;
import com.telmeno.core.contentsdk.base.module.ContentModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanEntrance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.JuXiangWanLauncherImpl;

@RunWith(RobolectricTestRunner.class)
public class ContentSdkStartTest {

    /** C1: the app's start builds the content modules and inits the SDK; the facade hands out the scene launchers. */
    @Test
    public void appStartInitsContentSdkWithModules() {
        ContentLauncher launcher = ContentSdk.getInstance();
        // Getting the NoOpContentLauncher here would mean the SDK was not initialised at start.
        assertFalse(launcher instanceof ContentLauncher.NoOpContentLauncher);
        assertTrue(ModuleRegistry.getModule(LoaderModule.class) instanceof BaiduModule);
        assertNotNull(ModuleRegistry.getModule(ContentModule.class).getApplicationContent());
        assertTrue(launcher.createXiaoman("7") instanceof SceneXiaomanEntrance);
        assertTrue(launcher.createJuXiangWan("7") instanceof JuXiangWanLauncherImpl);
        assertNotNull(ModuleRegistry.getModule(LoaderModule.class).getApplicationContent());
    }
}
