/*
 * Callback contract with a completion signal and a text message notification.
 */
package com.telmeno.core.contentsdk.base.scene.integral.jxw;

public interface JxwCallback {

    void onComplete();

    void onMessage(String msg);
}
