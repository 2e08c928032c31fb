package l6;

/**
 * kotlinx.coroutines CoroutineDispatcher: the element that says where a coroutine runs. It is
 * stored under the continuation-interceptor key.
 */
public class CoroutineDispatcher extends x5.AbstractCoroutineContextElement {
    public static final x5.CoroutineContextKey d = new x5.CoroutineContextKey() {
    };

    public CoroutineDispatcher() {
        super(d);
    }
}
