package i4;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * ListenableFuture: a future that runs listeners on an executor once it completes.
 */
public interface ListenableFuture<V> extends Future<V> {

    void addListener(Runnable listener, Executor executor);
}
