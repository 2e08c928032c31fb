package work;

/**
 * ListenableWorker.Result.success(): the work finished.
 */
public final class WorkSuccess {
}
