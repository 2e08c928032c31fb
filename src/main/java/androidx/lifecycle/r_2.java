package androidx.lifecycle;

/**
 * LifecycleOwner, under its shrunk name: h() is getLifecycle.
 */
public interface r_2 {

    t_2 h();
}
