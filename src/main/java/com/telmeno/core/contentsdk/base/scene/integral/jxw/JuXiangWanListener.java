package com.telmeno.core.contentsdk.base.scene.integral.jxw;

/** Told when the JuXiangWan page cannot be shown. */
public interface JuXiangWanListener {
    void onError(String message);
}
