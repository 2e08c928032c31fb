package n6;

/**
 * kotlinx.coroutines.internal SystemProps: the number of processors, read once.
 */
public final class s_2 {
    public static final int a = Runtime.getRuntime().availableProcessors();

    private s_2() {
    }
}
