package com.telmeno.core.contentsdk.base.module;

/** The content SDK's base module (application context, version). */
public interface ContentModule extends ContentModule2 {
}
