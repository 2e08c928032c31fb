package n6;

/**
 * kotlinx.coroutines.internal ContextScope: a scope over a given context.
 */
public final class ContextScope implements l6.CoroutineScope {
    public final x5.CoroutineContext context;

    public ContextScope(x5.CoroutineContext context) {
        this.context = context;
    }

    @Override
    public x5.CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ')';
    }
}
