package work;

import android.content.Context;

import androidx.activity.MultiTaskRunnable;

import i4.ListenableFuture;

/**
 * androidx.work Worker: doWork() runs on the background executor (MultiTaskRunnable code 7) and its result, or
 * its failure, completes the future i.
 */
public abstract class Worker extends ListenableWorker {
    public SettableFuture i;

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Object doWork();

    @Override
    public final ListenableFuture startWork() {
        this.i = new SettableFuture();
        getBackgroundExecutor().execute(new MultiTaskRunnable(this, 7));
        return this.i;
    }
}
