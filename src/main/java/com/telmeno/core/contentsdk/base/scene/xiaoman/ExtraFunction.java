/*
 * Callback receiving a page title string and a request to finish the activity.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

public interface ExtraFunction {
    void onReceivedTitle(String title);
    void onFinishActivity();
}
