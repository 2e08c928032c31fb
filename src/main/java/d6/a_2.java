package d6;

/**
 * kotlin.jvm.functions Function0 (only tested with instanceof).
 */
public interface a_2 {
}
