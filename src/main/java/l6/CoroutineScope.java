package l6;

/**
 * kotlinx.coroutines CoroutineScope: holds the context new coroutines start in.
 */
public interface CoroutineScope {

    /** getCoroutineContext */
    x5.CoroutineContext getCoroutineContext();
}
