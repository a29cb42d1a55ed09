/*
 * Wraps another event filter and forwards each shouldFilter call to it.
 */
package unnamed;

import org.json.JSONObject;

import com.telmeno.core.statistics.support.StatEventFilter;

class DelegatingStatFilter implements StatEventFilter {
    private final StatEventFilter delegate;
    DelegatingStatFilter(StatEventFilter delegate) {
        this.delegate = delegate;
    }
    @Override
    public boolean shouldFilter(String eventName, JSONObject jsonObject) {
        // A null delegate means no event is ever filtered; otherwise the delegate's answer is
        // returned unchanged.
        return delegate != null && delegate.shouldFilter(eventName, jsonObject);
    }
}
