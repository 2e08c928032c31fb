package androidx.lifecycle;

/**
 * LifecycleRegistry, under its shrunk name: the last event handled (handleLifecycleEvent) is the state.
 */
public class LifecycleEventRecorder {
    public Lifecycle.Event lastEvent;

    /** handleLifecycleEvent */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        this.lastEvent = event;
    }
}
