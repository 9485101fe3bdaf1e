package app.task;

import java.util.concurrent.Executor;

/**
 * Runs a task on the given executor.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void execute(Executor executor, Runnable task) {
        executor.execute(task);
    }
}
