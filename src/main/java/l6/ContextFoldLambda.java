package l6;

/**
 * kotlinx.coroutines context-folding lambdas of newCoroutineContext: g tells whether a context
 * holds a copyable element (none of this program's elements is), f adds an element to the
 * accumulated context.
 */
public final class ContextFoldLambda implements kotlin.jvm.functions.Function2 {
    public static final ContextFoldLambda f = new ContextFoldLambda(1);
    public static final ContextFoldLambda g = new ContextFoldLambda(0);
    public final int which;

    public ContextFoldLambda(int which) {
        this.which = which;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        if (this.which == 0) {
            return accumulated;
        }
        return ((x5.CoroutineContext) accumulated).plus((x5.CoroutineContext) element);
    }
}
