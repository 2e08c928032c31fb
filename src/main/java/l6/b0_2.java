package l6;

/**
 * kotlinx.coroutines DispatchedCoroutine: a scope coroutine resumed through its dispatcher.
 */
public class b0_2 extends n6.r_2 {

    public b0_2(x5.j_2 context, x5.e_2 uCont) {
        super(context, uCont);
    }
}
