/*
 * A context of several elements stored as a chain, each node holding the older part (left) and its
 * newest element; fold recurses into left first, so operation sees the oldest element first, while
 * get checks this node's element before searching left.
 */
package x5;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines CombinedContext: a context of several elements, kept as a left-leaning list.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return w4.WidgetFactory.plusContext(this, context);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        CoroutineContextElement found = this.element.get(key);
        return found != null ? found : this.left.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        // An unchanged left returns this same node, and a left reduced to EmptyCoroutineContext.d
        // collapses to the bare element instead of a one-node chain.
        if (newLeft == this.left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.d ? this.element : new CombinedContext(newLeft, this.element);
    }
}
