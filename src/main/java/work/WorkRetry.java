package work;

/**
 * ListenableWorker.Result.retry(): the work should run again later.
 */
public final class WorkRetry {
}
