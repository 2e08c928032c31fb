package androidx.lifecycle;

/**
 * LifecycleRegistry, under its shrunk name: the last event handled (f) is the state.
 */
public class t_2 {
    public l_2 lastEvent;

    /** handleLifecycleEvent */
    public void f(l_2 event) {
        this.lastEvent = event;
    }
}
