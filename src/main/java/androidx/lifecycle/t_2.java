package androidx.lifecycle;

/**
 * LifecycleRegistry, under its shrunk name: the last event handled (f) is the state.
 */
public class t_2 {
    public Lifecycle.Event lastEvent;

    /** handleLifecycleEvent */
    public void f(Lifecycle.Event event) {
        this.lastEvent = event;
    }
}
