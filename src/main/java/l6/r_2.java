package l6;

/**
 * kotlinx.coroutines Job.Key: the key of the job element in a context.
 */
public final class r_2 implements x5.CoroutineContextKey {
    public static final r_2 e = new r_2();

    private r_2() {
    }
}
