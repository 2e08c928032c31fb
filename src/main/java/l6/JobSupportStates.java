package l6;

/**
 * kotlinx.coroutines JobSupport states.
 */
public final class JobSupportStates {
    /** COMPLETING_WAITING_CHILDREN: completion waits for child jobs. */
    public static final Object k = new Object() {
        @Override
        public String toString() {
            return "COMPLETING_WAITING_CHILDREN";
        }
    };

    private JobSupportStates() {
    }

    /** unboxState: the value held by a completed state. */
    public static Object unboxState(Object state) {
        return state;
    }
}
