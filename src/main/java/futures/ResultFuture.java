/*
 * A future completed at most once under its own monitor. set or cancel flips done once and wakes
 * every waiter, and both get methods block until done, then turn the stored outcome into a value
 * or an exception. Because all access holds the instance lock, the first of set and cancel wins
 * and later calls return false.
 */
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * concurrent-futures ResolvableFuture: a future completed once, with a value or a failure.
 */
public final class ResultFuture implements Future {
    /**
     * Never reset once true; cancelled, failure and value record which outcome it was.
     */
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;

    /** Completes with result; a v5.ResultFailure completes with its exception. */
    public synchronized boolean set(Object result) {
        if (this.done) {
            return false;
        }
        if (result instanceof v5.ResultFailure) {
            this.failure = ((v5.ResultFailure) result).d;
        } else {
            this.value = result;
        }
        this.done = true;
        // Wakes every thread blocked in either get.
        notifyAll();
        return true;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (this.done) {
            return false;
        }
        this.cancelled = true;
        this.done = true;
        notifyAll();
        return true;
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
        // Rechecks done after each wakeup, since wait can return early.
        while (!this.done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so time already waited counts. With a 2 s timeout and a
        // wakeup at 1.5 s, only 0.5 s remains.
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
        // Checked first, because a cancelled future has no value or failure.
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.value;
    }
}
