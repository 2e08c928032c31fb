package y5;

/**
 * kotlin.coroutines.intrinsics CoroutineSingletons: COROUTINE_SUSPENDED marks a call that
 * suspended instead of returning.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
