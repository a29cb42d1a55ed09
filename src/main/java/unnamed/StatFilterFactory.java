/*
 * Supplies a fresh UploadEventFilter with no delegate, so its own rules alone decide.
 */
package unnamed;

import com.telmeno.core.statistics.support.StatEventFilter;

public class StatFilterFactory {
    public StatEventFilter createFilter() {
        return new UploadEventFilter(null);
    }
}
