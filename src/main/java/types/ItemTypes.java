package types;

/**
 * Helpers over item types kept as plain ints: each type is its enum ordinal plus one, and 0 stands
 * for no type.
 */
public final class ItemTypes {
    private ItemTypes() {
    }

    /**
     * Whether the two type values are the same type.
     */
    public static boolean matches(int type, int other) {
        return type == other;
    }

    public static boolean isType(int type, int other) {
        return matches(type, other);
    }

    public static boolean equalsType(int type, int other) {
        return matches(type, other);
    }

    public static boolean same(int type, int other) {
        return matches(type, other);
    }

    public static boolean equal(int type, int other) {
        return matches(type, other);
    }

    /**
     * The enum ordinal of a type value, e.g. 3 (group) gives 2.
     */
    public static int ordinal(int type) {
        return type - 1;
    }
}
