package work;

import android.content.Context;

import androidx.activity.MultiTaskRunnable;

import i4.ListenableFuture;
import logging.ListHost;
import workmanager.constraints.ConstraintsListener;

/**
 * androidx.work ConstraintTrackingWorker: runs the worker class named in its input (MultiTaskRunnable code 8)
 * once that work's constraints hold, and asks for a retry while they do not.
 */
public class ConstraintTrackingWorker extends ListenableWorker implements ConstraintsListener {
    public static final String n = ListHost.makeTag("ConstraintTrkngWrkr");
    public final WorkerParameters i;
    // Guards k.
    public final Object j = new Object();
    // Set once the constraints turn unmet while the delegate runs.
    public volatile boolean k;
    public final SettableFuture l = new SettableFuture();
    // The delegate worker.
    public ListenableWorker m;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.i = params;
    }

    @Override
    public ListenableFuture startWork() {
        getBackgroundExecutor().execute(new MultiTaskRunnable(this, 8));
        return this.l;
    }
}
