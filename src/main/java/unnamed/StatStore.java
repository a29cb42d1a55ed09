/*
 * Contract for sinks that record named JSON events and flush them later.
 */
package unnamed;

import org.json.JSONObject;

public interface StatStore {
    void record(String eventName, JSONObject content);
    void flush();
}
