package l6;

/**
 * kotlinx.coroutines foldCopies lambda: adds each element of the folded context to the
 * accumulated one.
 */
public final class FoldCopiesLambda implements kotlin.jvm.functions.Function2 {
    public final int which;

    public FoldCopiesLambda(int which) {
        this.which = which;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        return ((x5.CoroutineContext) accumulated).plus((x5.CoroutineContext) element);
    }
}
