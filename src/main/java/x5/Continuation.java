package x5;

/**
 * kotlin.coroutines Continuation: receives the result of a suspended call.
 */
public interface Continuation {

    /** resumeWith: a value, or a v5.ResultFailure failure. */
    void resumeWith(Object result);
}
