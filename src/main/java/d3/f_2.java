package d3;

/**
 * GMS Preconditions.
 */
public final class f_2 {

    private f_2() {
    }

    /** checkNotNull: returns reference, throws NullPointerException when it is null. */
    public static Object j(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
