package executors;

/**
 * androidx.work TaskExecutor: where trackers report their changes.
 */
public interface TaskRunner {
}
