package l6;

import java.util.ArrayList;

/**
 * kotlinx.coroutines CancellableContinuationImpl / Deferred: receives one result and then tells
 * the listeners waiting for it.
 */
public class DeferredCoroutine implements x5.Continuation {
    public final x5.CoroutineContext context;
    public Object result;
    public boolean completed;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public DeferredCoroutine(x5.CoroutineContext context) {
        this.context = context;
    }

    @Override
    public void resumeWith(Object result) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            // Only the first result counts.
            if (this.completed) {
                return;
            }
            this.result = result;
            this.completed = true;
            toRun = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    /** Runs listener once the result is in, at once when it already is. */
    public void invokeOnCompletion(Runnable listener) {
        synchronized (this) {
            if (!this.completed) {
                this.listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
