package controllers;

import java.util.ArrayList;
import java.util.Collection;

import trackers.ConstraintTracker;

/**
 * androidx.work ConstraintController: follows one tracker's value for the work specs that need
 * its constraint.
 */
public abstract class ConstraintController {
    public final ConstraintTracker tracker;
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public Object currentValue;
    public ControllerCallback callback;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the work spec needs this controller's constraint. */
    public abstract boolean hasConstraint(f2.WorkSpec workSpec);

    /** Whether the tracked value keeps the constraint from being met. */
    public abstract boolean isConstrained(Object value);

    /**
     * Tracks the ids of the given work specs that need this constraint, listening to the tracker
     * only while there is one.
     */
    public final void replace(Collection workSpecs) {
        this.matchingWorkSpecIds.clear();
        for (Object workSpec : workSpecs) {
            if (hasConstraint((f2.WorkSpec) workSpec)) {
                this.matchingWorkSpecIds.add(((f2.WorkSpec) workSpec).id);
            }
        }
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            this.tracker.addListener(this);
        }
        updateCallback(this.callback, this.currentValue);
    }

    /** The tracker's new value. */
    public final void onConstraintChanged(Object value) {
        this.currentValue = value;
        updateCallback(this.callback, value);
    }

    /**
     * Reports value to callback. The shrinker removed the callback's met/not-met calls together
     * with their only caller, so no report is made.
     */
    public final void updateCallback(ControllerCallback callback, Object value) {
    }
}
