package z5;

/**
 * kotlin.coroutines.jvm.internal CoroutineStackFrame: one frame of a suspended call chain.
 */
public interface CoroutineStackFrame {

    /** getCallerFrame: the frame that called this one, or null at the top. */
    CoroutineStackFrame getCallerFrame();
}
