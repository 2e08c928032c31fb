package l6;

/**
 * kotlinx.coroutines CoroutineExceptionHandler: an element that handles uncaught exceptions.
 */
public interface CoroutineExceptionHandler extends x5.CoroutineContextElement {
}
