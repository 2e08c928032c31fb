package x5;

/**
 * kotlin.coroutines Continuation: receives the result of a suspended call.
 */
public interface e_2 {

    /** resumeWith: a value, or a v5.b_2 failure. */
    void e(Object result);
}
