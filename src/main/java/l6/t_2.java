package l6;

/**
 * kotlinx.coroutines CoroutineScope: holds the context new coroutines start in.
 */
public interface t_2 {

    /** getCoroutineContext */
    x5.CoroutineContext d();
}
