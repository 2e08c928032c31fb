package l6;

/**
 * kotlinx.coroutines UndispatchedMarker: marks a context whose coroutine was started
 * undispatched; it is its own key.
 */
public final class i1_2 extends x5.AbstractCoroutineContextElement implements x5.CoroutineContextKey {
    public static final i1_2 d = new i1_2();

    private i1_2() {
        super(null);
    }

    @Override
    public x5.CoroutineContextKey getKey() {
        return this;
    }
}
