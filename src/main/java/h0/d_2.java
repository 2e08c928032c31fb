package h0;

/**
 * A shrunk androidx.core interface that app.utils.TaggedWrapper implements; none of its members
 * is called.
 */
public interface d_2 {
}
