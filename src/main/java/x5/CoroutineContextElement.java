package x5;

/**
 * kotlin.coroutines CoroutineContext.Element: a context of one element.
 */
public interface CoroutineContextElement extends CoroutineContext {

    CoroutineContextKey getKey();
}
