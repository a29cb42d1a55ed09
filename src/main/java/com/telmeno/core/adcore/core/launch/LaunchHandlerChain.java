/*
 * Links four handlers into a fixed chain once, when the class loads, in the order WebViewHandler,
 * WithdrawHandler, GeneralDialogHandler, ActivityLaunchHandler. launch hands the content to the
 * head of the chain and returns whether it was handled.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AbstractChainHandler;
import unnamed.ActivityLaunchHandler;
import unnamed.GeneralDialogHandler;
import unnamed.WebViewHandler;
import unnamed.WithdrawHandler;

class LaunchHandlerChain {
    private static AbstractChainHandler handler;

    static {
        handler = new WebViewHandler();
        AbstractChainHandler withdrawHandler = new WithdrawHandler();
        // Each setNext call attaches the following handler to the one before it. Reordering these
        // lines changes which handler is reached after which.
        handler.setNext(withdrawHandler);
        AbstractChainHandler generalDialogHandler = new GeneralDialogHandler();
        withdrawHandler.setNext(generalDialogHandler);
        ActivityLaunchHandler everNextHandler = new ActivityLaunchHandler();
        // ActivityLaunchHandler is the tail of the chain; no handler is set after it.
        generalDialogHandler.setNext(everNextHandler);
    }


    public static boolean launch(final Context context, String content) {
        long startTime = System.currentTimeMillis();
        // Only the head is called here; whatever happens further down the chain is up to the
        // handlers' tryHandle.
        boolean handle = handler.tryHandle(context, content);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handle;
    }
}
