/*
 * Keeps one condition's last value and pushes changes to registered controllers; every method
 * locks the tracker, so callbacks run while its lock is held.
 */
package trackers;

import java.util.LinkedHashSet;

import controllers.ConstraintController;

/**
 * androidx.work ConstraintTracker: holds one device state and tells its listening controllers
 * when it changes.
 */
public class ConstraintTracker {
    public final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();
    public Object state;

    public final synchronized void addListener(ConstraintController controller) {
        // Only a first-time add with a known state gets an immediate callback; re-adding the same
        // controller is silent.
        if (this.listeners.add(controller) && this.state != null) {
            controller.onConstraintChanged(this.state);
        }
    }

    public final synchronized void removeListener(ConstraintController controller) {
        this.listeners.remove(controller);
    }

    public final synchronized void setState(Object newState) {
        if (this.state == newState || (this.state != null && this.state.equals(newState))) {
            return;
        }
        this.state = newState;
        // Iterating a copy lets a controller remove itself during its own callback.
        for (ConstraintController controller : new java.util.ArrayList<>(this.listeners)) {
            controller.onConstraintChanged(newState);
        }
    }
}
