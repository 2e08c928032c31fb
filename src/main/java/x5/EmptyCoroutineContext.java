/*
 * The shared empty context d, reachable only through that field since the constructor is private:
 * fold returns initial unchanged, plus returns the other context itself, get finds nothing and
 * minusKey returns d.
 */
package x5;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines EmptyCoroutineContext: the context without elements.
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext d = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
