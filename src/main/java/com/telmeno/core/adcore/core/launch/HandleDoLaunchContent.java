/*
 * Passes launch content to one ContentJumpHandler built when the class loads and returns that
 * handler's verdict unchanged, timing the call around it.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AbstractChainHandler;
import unnamed.ContentJumpHandler;

/**
 * 处理跳转内容
 */
class HandleDoLaunchContent {
    /**
     * Shared by every call to launch, so any state inside the handler persists between launches.
     */
    private static AbstractChainHandler launchHandler = new ContentJumpHandler();

    public static boolean launch(final Context context, String content){
        long startTime = System.currentTimeMillis();
        boolean handle = launchHandler.tryHandle(context, content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001317116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }
}
