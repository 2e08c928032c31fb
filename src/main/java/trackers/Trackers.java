/*
 * Holds a process-wide set of four trackers, created on the first request, and maps controller
 * indices to them; getInstance is synchronized, so concurrent first calls build just one set.
 */
package trackers;

import android.content.Context;

import executors.TaskRunner;

/**
 * androidx.work Trackers: the one set of constraint trackers of the process.
 */
public final class Trackers {
    private static Trackers instance;
    public final ConstraintTracker batteryChargingTracker = new ConstraintTracker();
    public final ConstraintTracker batteryNotLowTracker = new ConstraintTracker();
    public final ConstraintTracker storageNotLowTracker = new ConstraintTracker();
    public final NetworkStateTracker networkStateTracker = new NetworkStateTracker();

    public static synchronized Trackers getInstance(Context context, TaskRunner taskRunner) {
        if (instance == null) {
            instance = new Trackers();
        }
        return instance;
    }

    /** The tracker behind IndexedConstraintController index. */
    public ConstraintTracker trackerFor(int index) {
        // Only 0, 1 and 4 have trackers of their own; any other index, such as 2, 3 or 7, gets the
        // network tracker.
        switch (index) {
            case 0:
                return this.batteryChargingTracker;
            case 1:
                return this.batteryNotLowTracker;
            case 4:
                return this.storageNotLowTracker;
            default:
                return this.networkStateTracker;
        }
    }
}
