/*
 * A context made of one element whose key is fixed when it is built; plus, get and minusKey pass
 * this element to helper functions in CoroutineUtilsKt, and only fold is computed here.
 */
package x5;

import app.launcher.CoroutineUtilsKt;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines AbstractCoroutineContextElement: an element with a fixed key and the
 * Element defaults.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {
    public final CoroutineContextKey key;

    public AbstractCoroutineContextElement(CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContextKey getKey() {
        return this.key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // With a single element, folding applies operation exactly once, to initial and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineUtilsKt.plusCoroutineContext(this, context);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        return CoroutineUtilsKt.getKey(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        return CoroutineUtilsKt.minusKey(this, key);
    }
}
