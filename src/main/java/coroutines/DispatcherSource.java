package coroutines;

/**
 * kotlinx.coroutines Dispatchers: dispatcher is Dispatchers.Default.
 */
public final class DispatcherSource {
    public static final l6.CoroutineDispatcher dispatcher = new l6.CoroutineDispatcher();

    private DispatcherSource() {
    }
}
