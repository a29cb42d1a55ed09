/*
 * Builds a JSON body holding the given black-box string and POSTs it, wrapped with the shared
 * request parameters, to the black-pkg endpoint of the device-activate service; the answer or
 * failure goes straight to the caller's Volley listeners.
 */
package com.telmeno.core.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.basis.net.HttpRequests;
import com.syvetor.basis.net.NetworkUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the device fingerprint ("black box") to the backend's black-package check. */
public class BlackPkgNetController {
    private final Context context;

    public BlackPkgNetController(Context context) {
        this.context = context;
    }

    public void requestBlackPkg(String blackBox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // A literal key and a String value cannot make put fail, so the ignored exception only
            // meets the checked signature.
            body.put("blackBox", blackBox);
        } catch (JSONException ignored) {
        }
        HttpRequests.post(NetworkUtils2.buildUrl("black-pkg", "device-activate", null),
                NetworkUtils2.wrapParams(body, context), listener, errorListener);
    }
}
