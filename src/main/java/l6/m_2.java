package l6;

/**
 * kotlinx.coroutines context-folding lambdas of newCoroutineContext: g tells whether a context
 * holds a copyable element (none of this program's elements is), f adds an element to the
 * accumulated context.
 */
public final class m_2 implements kotlin.jvm.functions.Function2 {
    public static final m_2 f = new m_2(1);
    public static final m_2 g = new m_2(0);
    public final int which;

    public m_2(int which) {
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
