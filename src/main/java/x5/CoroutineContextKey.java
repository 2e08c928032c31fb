package x5;

/**
 * kotlin.coroutines CoroutineContext.Key: identifies one kind of element in a context.
 */
public interface CoroutineContextKey {
}
