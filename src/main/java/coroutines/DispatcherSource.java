package coroutines;

/**
 * kotlinx.coroutines Dispatchers: dispatcher is Dispatchers.Default.
 */
public final class DispatcherSource {
    public static final l6.q_2 dispatcher = new l6.q_2();

    private DispatcherSource() {
    }
}
