package concurrent;

import futures.ResultFuture;

/**
 * kotlinx-coroutines-guava / privacysandbox CoroutineAdapters: asFuture presents a deferred
 * result as a future. The measurement client extends it (R8 merged the two).
 */
public class Launcher2 {

    public static ResultFuture asFuture(l6.DeferredCoroutine deferred) {
        ResultFuture future = new ResultFuture();
        deferred.invokeOnCompletion(() -> future.set(deferred.result));
        return future;
    }
}
