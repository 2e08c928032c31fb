package d6;

/**
 * kotlin.jvm.functions Function2.
 */
public interface p_2 {

    /** invoke */
    Object d(Object first, Object second);
}
