package l6;

/**
 * kotlinx.coroutines CoroutineDispatcher: the element that says where a coroutine runs. It is
 * stored under the continuation-interceptor key.
 */
public class q_2 extends x5.a_2 {
    public static final x5.i_2 d = new x5.i_2() {
    };

    public q_2() {
        super(d);
    }
}
