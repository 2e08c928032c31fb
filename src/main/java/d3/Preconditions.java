package d3;

/**
 * GMS Preconditions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** checkNotNull: returns reference, throws NullPointerException when it is null. */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
