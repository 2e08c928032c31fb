package l6;

/**
 * kotlinx.coroutines DispatchedCoroutine: a scope coroutine resumed through its dispatcher.
 */
public class b0_2 extends n6.r_2 {

    public b0_2(x5.CoroutineContext context, x5.Continuation uCont) {
        super(context, uCont);
    }
}
