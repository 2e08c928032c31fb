package d6;

/**
 * kotlin.jvm.functions Function1 (only tested with instanceof).
 */
public interface l_2 {
}
