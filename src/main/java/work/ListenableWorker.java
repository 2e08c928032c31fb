/*
 * Holds the application context and the parameters a worker was built with, and exposes the parts
 * of those parameters. Subclasses supply startWork, and every getter reads the one
 * WorkerParameters instance passed to the constructor.
 */
package work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import executors.TaskRunner;
import i4.ListenableFuture;

/**
 * androidx.work ListenableWorker: a unit of work built from its parameters; startWork() begins it
 * and returns the future of its result.
 */
public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        // Only the application context of the given context is kept, not the context itself; a
        // null context fails here with NullPointerException.
        this.appContext = context.getApplicationContext();
        this.params = params;
    }

    public abstract ListenableFuture startWork();

    public final Context getApplicationContext() {
        return this.appContext;
    }

    public final UUID getId() {
        return this.params.id;
    }

    public final Data getInputData() {
        return this.params.inputData;
    }

    public final Executor getBackgroundExecutor() {
        return this.params.backgroundExecutor;
    }

    public final TaskRunner getTaskExecutor() {
        return this.params.taskExecutor;
    }

    public final WorkerFactory getWorkerFactory() {
        return this.params.workerFactory;
    }
}
