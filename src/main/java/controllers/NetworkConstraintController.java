/*
 * Picks out the work specs that need the not-roaming network constraint, bit 5 of
 * requiredConstraints, and judges each tracked network state against it.
 */
package controllers;

import trackers.NetworkStateTracker;

/**
 * androidx.work NetworkNotRoamingController: constrained unless connected and not roaming.
 */
public final class NetworkConstraintController extends ConstraintController {

    public NetworkConstraintController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(f2.WorkSpec workSpec) {
        return (workSpec.requiredConstraints & (1 << 5)) != 0;
    }

    @Override
    public boolean isConstrained(Object value) {
        // Tracked values must be NetworkStateTracker.State objects; any other type fails this
        // cast.
        NetworkStateTracker.State state = (NetworkStateTracker.State) value;
        return !state.connected || state.roaming;
    }
}
