package x5;

import app.launcher.CoroutineUtilsKt;

import kotlin.jvm.functions.Function2;

/**
 * kotlin.coroutines AbstractCoroutineContextElement: an element with a fixed key and the
 * Element defaults.
 */
public abstract class a_2 implements h_2 {
    public final i_2 key;

    public a_2(i_2 key) {
        this.key = key;
    }

    @Override
    public i_2 getKey() {
        return this.key;
    }

    @Override
    public Object b(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public j_2 g(j_2 context) {
        return CoroutineUtilsKt.plusCoroutineContext(this, context);
    }

    @Override
    public h_2 h(i_2 key) {
        return CoroutineUtilsKt.getKey(this, key);
    }

    @Override
    public j_2 c(i_2 key) {
        return CoroutineUtilsKt.minusKey(this, key);
    }
}
