package n6;

/**
 * kotlinx.coroutines.internal ContextScope: a scope over a given context.
 */
public final class c_2 implements l6.CoroutineScope {
    public final x5.CoroutineContext context;

    public c_2(x5.CoroutineContext context) {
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
