package x5;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines CoroutineContext: an indexed set of elements, one per key.
 */
public interface j_2 {

    /** fold: accumulates initial through operation, element by element, left to right. */
    Object b(Object initial, Function2 operation);

    /** plus: this context with the elements of context added, replacing those of the same key. */
    j_2 g(j_2 context);

    /** get: the element stored under key, or null. */
    h_2 h(i_2 key);

    /** minusKey: this context without the element stored under key. */
    j_2 c(i_2 key);
}
