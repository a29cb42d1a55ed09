/*
 * Builds the two scene entry objects that DefaultContentService hands out, passing the slot id
 * straight to each constructor.
 */
package com.telmeno.core.contentsdk.content;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanEntrance;

import unnamed.JuXiangWanLauncher;
import unnamed.JuXiangWanLauncherImpl;
import unnamed.SceneFactory;
import unnamed.XiaomanEntrance2;

/**
 * Holds no state, so one instance can be shared; DefaultContentService keeps one.
 */
final class DefaultContentFactory implements SceneFactory {

    @Override
    public XiaomanEntrance2 createXiaoman(String slotId) {
        long startAt = System.currentTimeMillis();
        // SceneXiaomanEntrance is returned as the interface type XiaomanEntrance2.
        SceneXiaomanEntrance ret = new SceneXiaomanEntrance(slotId);
        long useSeconds = System.currentTimeMillis() - startAt;
        if (useSeconds > 1692001317126L) {
            System.out.println(useSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public JuXiangWanLauncher createJuXiangWan(String slotId) {
        long startAt = System.currentTimeMillis();
        // A new launcher is built on every call; nothing is cached per slot id.
        JuXiangWanLauncherImpl ret = new JuXiangWanLauncherImpl(slotId);
        long useSeconds = System.currentTimeMillis() - startAt;
        if (useSeconds > 1692001317126L) {
            System.out.println(useSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
