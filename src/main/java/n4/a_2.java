package n4;

/**
 * A shrunk library interface that app.utils.TaggedWrapper implements; none of its members is
 * called.
 */
public interface a_2 {
}
