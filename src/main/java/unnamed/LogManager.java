package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log adapters; a line goes to each adapter that finds it loggable.
 */
public final class LogManager {
    private static final List<ConsoleLogAdapter> adapters = new CopyOnWriteArrayList<>();

    private LogManager() {
    }

    public static void addAdapter(ConsoleLogAdapter adapter) {
        adapters.add(adapter);
    }

    public static void log(int logLevel, String tag, String message) {
        for (ConsoleLogAdapter adapter : adapters) {
            if (adapter.isLoggable(logLevel, tag)) {
                adapter.log(logLevel, tag, message);
            }
        }
    }
}
