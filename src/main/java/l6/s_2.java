package l6;

/**
 * kotlinx.coroutines CoroutineExceptionHandler: an element that handles uncaught exceptions.
 */
public interface s_2 extends x5.CoroutineContextElement {
}
