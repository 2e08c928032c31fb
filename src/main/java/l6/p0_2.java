package l6;

/**
 * kotlinx.coroutines Job: the lifecycle element of a coroutine context.
 */
public interface p0_2 extends x5.h_2 {

    /** isActive */
    boolean a();
}
