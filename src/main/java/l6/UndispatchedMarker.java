package l6;

/**
 * kotlinx.coroutines UndispatchedMarker: marks a context whose coroutine was started
 * undispatched; it is its own key.
 */
public final class UndispatchedMarker extends x5.AbstractCoroutineContextElement implements x5.CoroutineContextKey {
    public static final UndispatchedMarker d = new UndispatchedMarker();

    private UndispatchedMarker() {
        super(null);
    }

    @Override
    public x5.CoroutineContextKey getKey() {
        return this;
    }
}
