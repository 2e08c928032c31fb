package p3;

/**
 * A shrunk callback with one call, b(); app.utils.TaggedWrapper answers it by refreshing the ad
 * view.
 */
public interface a_2 {

    void b();
}
