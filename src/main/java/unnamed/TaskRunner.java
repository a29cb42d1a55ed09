/*
 * Runs background Runnables on one process-wide fixed pool of four threads, reached through
 * getInstance; tasks beyond four wait in the pool's queue.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background worker threads of the app.
 */
public final class TaskRunner {
    private static final TaskRunner instance = new TaskRunner();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private TaskRunner() {
    }

    public static TaskRunner getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
