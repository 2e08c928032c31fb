package z;

/**
 * The shrunk androidx.core object wrapped by app.utils.TaggedWrapper kind 4; none of its members
 * is called.
 */
public class o_2 {
}
