package l6;

/**
 * kotlinx.coroutines UndispatchedCoroutine: remembers the thread-context value to restore once
 * it completes.
 */
public class UndispatchedCoroutine extends n6.ScopeCoroutine {
    public x5.CoroutineContext savedContext;
    public Object savedOldValue;

    public UndispatchedCoroutine(x5.CoroutineContext context, x5.Continuation uCont) {
        super(context, uCont);
    }

    /** saveThreadContext */
    public final void saveThreadContext(x5.CoroutineContext context, Object oldValue) {
        this.savedContext = context;
        this.savedOldValue = oldValue;
    }
}
