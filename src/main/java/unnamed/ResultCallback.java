/*
 * Callback interface through which a caller receives a JSON result object.
 */
package unnamed;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject json);
}
