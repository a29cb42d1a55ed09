package com.telmeno.core.adcore.core;

/** An optional app hook of the ad SDK parameters (obfuscated name kept); the app passes none. */
public interface b {
}
