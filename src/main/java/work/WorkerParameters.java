/*
 * An immutable holder of a worker's id, input data, background executor, task executor and
 * factory, which ListenableWorker's getters return; the constructor stores its arguments exactly
 * as given, with no null checks.
 */
package work;

import java.util.UUID;
import java.util.concurrent.Executor;

import executors.TaskRunner;

/**
 * androidx.work WorkerParameters: what a worker is built with.
 */
public final class WorkerParameters {
    public final UUID id;
    public final Data inputData;
    public final Executor backgroundExecutor;
    public final TaskRunner taskExecutor;
    public final WorkerFactory workerFactory;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor, TaskRunner taskExecutor, WorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
        this.taskExecutor = taskExecutor;
        this.workerFactory = workerFactory;
    }
}
