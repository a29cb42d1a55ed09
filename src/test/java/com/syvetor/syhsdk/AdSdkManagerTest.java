package com.syvetor.syhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.syh.bean.AdSdkConfigBean;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.adcore.core.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChannelHelper;

/** A1: the Application starts the ad core with the parameters AdSdkManager builds. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {
    @Test
    public void applicationStartsTheCoreWithTheBuiltParameters() {
        // built once: the Application's start already made them, a later call gets the same
        assertSame(j.b(), AdSdkManager.getInstance().initAdSdk(new AdSdkConfigBean()));
        assertEquals(ChannelHelper.getChannel(RuntimeEnvironment.getApplication()), AdContextProvider.getChannel());
        assertTrue(j.b().bg());
    }
}
