package com.telmeno.core.contentsdk.base.scene.integral.jxw;

/** The JuXiangWan page (tab) to show; the scene module reads it. */
public class JuXiangWanLabel {
}
