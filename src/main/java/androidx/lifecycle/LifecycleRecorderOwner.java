package androidx.lifecycle;

/**
 * LifecycleOwner, under its shrunk name: getLifecycleRecorder() is getLifecycle.
 */
public interface LifecycleRecorderOwner {

    LifecycleEventRecorder getLifecycleRecorder();
}
