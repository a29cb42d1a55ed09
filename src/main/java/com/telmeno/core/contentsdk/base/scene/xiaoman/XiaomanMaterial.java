package com.telmeno.core.contentsdk.base.scene.xiaoman;

/** One material (entrance picture/text) of a Xiaoman scene. */
public class XiaomanMaterial {
}
