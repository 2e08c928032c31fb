package q6;

/**
 * A shrunk library interface that app.utils.TaggedWrapper implements; none of its members is
 * called.
 */
public interface e_2 {
}
