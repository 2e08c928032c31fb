package controllers;

import android.content.Context;

import executors.TaskRunner;

import trackers.NetworkStateTracker;
import trackers.Trackers;

/**
 * androidx.work's boolean constraint controllers under one class, by index: 0 battery charging,
 * 1 battery not low, 2 network connected, 3 network unmetered, 4 storage not low. The tracked value
 * is a Boolean, false constraining; the network ones read the network state.
 */
public final class IndexedConstraintController extends ConstraintController {
    public final int index;

    public IndexedConstraintController(Context context, TaskRunner taskRunner, int index) {
        super(Trackers.getInstance(context, taskRunner).trackerFor(index));
        this.index = index;
    }

    @Override
    public boolean hasConstraint(f2.WorkSpec workSpec) {
        return (workSpec.requiredConstraints & (1 << this.index)) != 0;
    }

    @Override
    public boolean isConstrained(Object value) {
        if (value instanceof NetworkStateTracker.State) {
            NetworkStateTracker.State state = (NetworkStateTracker.State) value;
            return this.index == 2 ? !state.connected : !state.connected || state.metered;
        }
        return !Boolean.TRUE.equals(value);
    }
}
