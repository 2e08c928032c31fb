/*
 * A one-shot future guarded by its own monitor: i, j and cancel all go through complete, which
 * records an outcome only on the first call, wakes threads blocked in get and then runs the queued
 * listeners. Listeners added after completion run at once, and get turns a stored failure into
 * ExecutionException and a cancellation into CancellationException.
 */
package work;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import i4.ListenableFuture;

/**
 * androidx.work SettableFuture: completed once, with a value (i), a failure (j) or the outcome of
 * another future (setFuture); listeners run on their executors when it completes.
 */
public final class SettableFuture implements ListenableFuture<Object> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;

    /**
     * Returns false and drops result if the future has already completed in any way.
     */
    public boolean i(Object result) {
        return complete(result, null, false);
    }

    public boolean j(Throwable throwable) {
        return complete(null, throwable, false);
    }

    // Completes with the outcome of future once it completes.
    public void setFuture(ListenableFuture<?> future) {
        // The listener is run directly by whichever thread runs future's listeners, and by then
        // future has completed, so get returns or throws without waiting.
        future.addListener(() -> {
            try {
                i(future.get());
            } catch (ExecutionException e) {
                j(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            } catch (InterruptedException e) {
                j(e);
            }
        }, Runnable::run);
    }

    private boolean complete(Object result, Throwable throwable, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.value = result;
            this.failure = throwable;
            this.cancelled = cancel;
            this.done = true;
            notifyAll();
            // Listeners are copied and cleared while locked but run after the lock is released, so
            // each runs once and none runs while this monitor is held.
            toRun = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The wrapper hands listener to its executor; when the future is already done it runs
        // immediately in the caller's thread instead of being queued.
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!this.done) {
                this.listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return this.done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!this.done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wakeup only shrinks the remaining wait: with a 2 s
        // timeout and 0.5 s already spent, at most 1.5 s more is waited.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!this.done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        // cancel stores no failure and is checked first, so a cancelled future always throws
        // CancellationException, never ExecutionException.
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.value;
    }
}
