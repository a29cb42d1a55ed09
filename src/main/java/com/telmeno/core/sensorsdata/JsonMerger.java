/*
 * Copies each top-level key of source into dest, overwriting any key dest already has; nested
 * objects and arrays are put as the same references, not merged key by key.
 */
package com.telmeno.core.sensorsdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Copies every key of one JSON object into another. */
public final class JsonMerger {
    private JsonMerger() {
    }

    public static void merge(JSONObject source, JSONObject dest) {
        // A null on either side makes the merge a no-op.
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                dest.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
