/*
 * Picks out the work specs that need the metered-network constraint, bit 6 of requiredConstraints,
 * and judges each tracked network state against it.
 */
package controllers;

import trackers.NetworkStateTracker;

/**
 * androidx.work NetworkMeteredController: constrained unless connected over a metered network.
 */
public final class NetworkTypeConstraintController extends ConstraintController {

    public NetworkTypeConstraintController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(f2.WorkSpec workSpec) {
        return (workSpec.requiredConstraints & (1 << 6)) != 0;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkStateTracker.State state = (NetworkStateTracker.State) value;
        // An unmetered connection constrains here, the reverse of index 3 in
        // IndexedConstraintController.
        return !state.connected || !state.metered;
    }
}
