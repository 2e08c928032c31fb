package z5;

/**
 * kotlin.coroutines.jvm.internal CoroutineStackFrame: one frame of a suspended call chain.
 */
public interface d_2 {

    /** getCallerFrame: the frame that called this one, or null at the top. */
    d_2 c();
}
