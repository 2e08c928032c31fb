package n6;

/**
 * kotlinx.coroutines.internal ScopeCoroutine: a coroutine that completes with the result of its
 * block and reports the continuation it was called from as its caller frame.
 */
public class ScopeCoroutine implements x5.Continuation, l6.CoroutineScope, z5.CoroutineStackFrame {
    public final x5.CoroutineContext context;
    public final x5.Continuation uCont;
    public Object state;

    public ScopeCoroutine(x5.CoroutineContext context, x5.Continuation uCont) {
        this.context = context;
        this.uCont = uCont;
    }

    /** makeCompletingOnce: records the final state and returns it. */
    public Object makeCompletingOnce(Object proposedUpdate) {
        this.state = proposedUpdate;
        return proposedUpdate;
    }

    @Override
    public void resumeWith(Object result) {
        makeCompletingOnce(result);
    }

    @Override
    public x5.CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public z5.CoroutineStackFrame getCallerFrame() {
        return this.uCont instanceof z5.CoroutineStackFrame ? (z5.CoroutineStackFrame) this.uCont : null;
    }
}
