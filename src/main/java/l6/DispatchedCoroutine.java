package l6;

/**
 * kotlinx.coroutines DispatchedCoroutine: a scope coroutine resumed through its dispatcher.
 */
public class DispatchedCoroutine extends n6.ScopeCoroutine {

    public DispatchedCoroutine(x5.CoroutineContext context, x5.Continuation uCont) {
        super(context, uCont);
    }
}
