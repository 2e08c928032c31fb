package l6;

/**
 * kotlinx.coroutines Job: the lifecycle element of a coroutine context.
 */
public interface Job extends x5.CoroutineContextElement {

    /** isActive */
    boolean isActive();
}
