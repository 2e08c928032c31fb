package n6;

/**
 * kotlinx.coroutines.internal SystemProps: the number of processors, read once.
 */
public final class SystemProps {
    public static final int a = Runtime.getRuntime().availableProcessors();

    private SystemProps() {
    }
}
