package l6;

/**
 * kotlinx.coroutines Job: the lifecycle element of a coroutine context.
 */
public interface p0_2 extends x5.CoroutineContextElement {

    /** isActive */
    boolean a();
}
