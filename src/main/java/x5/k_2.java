package x5;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines EmptyCoroutineContext: the context without elements.
 */
public final class k_2 implements j_2 {
    public static final k_2 d = new k_2();

    private k_2() {
    }

    @Override
    public Object b(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public j_2 g(j_2 context) {
        return context;
    }

    @Override
    public h_2 h(i_2 key) {
        return null;
    }

    @Override
    public j_2 c(i_2 key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
