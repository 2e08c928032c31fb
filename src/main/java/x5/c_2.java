package x5;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines CombinedContext: a context of several elements, kept as a left-leaning list.
 */
public final class c_2 implements j_2 {
    public final j_2 left;
    public final h_2 element;

    public c_2(j_2 left, h_2 element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object b(Object initial, Function2 operation) {
        return operation.invoke(this.left.b(initial, operation), this.element);
    }

    @Override
    public j_2 g(j_2 context) {
        return w4.a_2.I(this, context);
    }

    @Override
    public h_2 h(i_2 key) {
        h_2 found = this.element.h(key);
        return found != null ? found : this.left.h(key);
    }

    @Override
    public j_2 c(i_2 key) {
        if (this.element.h(key) != null) {
            return this.left;
        }
        j_2 newLeft = this.left.c(key);
        if (newLeft == this.left) {
            return this;
        }
        return newLeft == k_2.d ? this.element : new c_2(newLeft, this.element);
    }
}
