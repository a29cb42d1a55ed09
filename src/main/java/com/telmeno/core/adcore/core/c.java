package com.telmeno.core.adcore.core;

import org.json.JSONObject;

/** Gives the app's common request parameters to the ad SDK (obfuscated name kept). */
public interface c {
    JSONObject a();
}
