package x5;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines CoroutineContext: an indexed set of elements, one per key.
 */
public interface CoroutineContext {

    /** fold: accumulates initial through operation, element by element, left to right. */
    Object fold(Object initial, Function2 operation);

    /** plus: this context with the elements of context added, replacing those of the same key. */
    CoroutineContext plus(CoroutineContext context);

    /** get: the element stored under key, or null. */
    CoroutineContextElement get(CoroutineContextKey key);

    /** minusKey: this context without the element stored under key. */
    CoroutineContext minusKey(CoroutineContextKey key);
}
