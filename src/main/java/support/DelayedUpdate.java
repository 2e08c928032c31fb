package support;

import i4.ListenableFuture;
import work.ConstraintTrackingWorker;
import work.WorkRetry;

/**
 * Posted by ConstraintTrackingWorker (code 11) on its delegate's future: once the delegate is
 * done, the tracking worker's result follows it, unless the constraints turned unmet meanwhile,
 * which asks for a retry.
 */
public final class DelayedUpdate implements Runnable {
    public final int code;
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    public DelayedUpdate(int code, ConstraintTrackingWorker worker, ListenableFuture future) {
        this.code = code;
        this.worker = worker;
        this.future = future;
    }

    @Override
    public final void run() {
        synchronized (this.worker.j) {
            if (this.worker.k) {
                this.worker.l.i(new WorkRetry());
            } else {
                this.worker.l.setFuture(this.future);
            }
        }
    }
}
