/*
 * Decides whether a work item is blocked by any of seven constraint controllers: five
 * IndexedConstraintControllers built with indices 0, 1, 4, 2 and 3, and two network controllers
 * that read the shared network state tracker from Trackers. replaceWorkSpecs detaches this tracker
 * as the callback of each controller, gives each controller the new work specs and then reattaches
 * it. reset empties the controllers' id lists and unregisters them from their trackers. Every
 * method holds the same lock, so a check cannot interleave with a replace or a reset.
 */
package workmanager.constraints;

import android.content.Context;

import controllers.ConstraintController;
import controllers.ControllerCallback;
import controllers.IndexedConstraintController;
import controllers.NetworkConstraintController;
import controllers.NetworkTypeConstraintController;

import executors.TaskRunner;

import java.util.ArrayList;
import java.util.Collection;

import logging.ListHost;

import trackers.Trackers;

public final class WorkConstraintsTracker implements ControllerCallback {
    public static final String TAG = ListHost.makeTag("WorkConstraintsTracker");
    public final ConstraintController[] constraintControllers;
    public final ConstraintsListener listener;
    public final Object lock;

    /**
     * The controllers receive the application context rather than the context passed in.
     */
    public WorkConstraintsTracker(Context context, TaskRunner taskExecutor, ConstraintsListener listener2) {
        Context applicationContext = context.getApplicationContext();
        this.listener = listener2;
        this.constraintControllers = new ConstraintController[]{new IndexedConstraintController(applicationContext, taskExecutor, 0), new IndexedConstraintController(applicationContext, taskExecutor, 1), new IndexedConstraintController(applicationContext, taskExecutor, 4), new IndexedConstraintController(applicationContext, taskExecutor, 2), new IndexedConstraintController(applicationContext, taskExecutor, 3), new NetworkConstraintController(Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker), new NetworkTypeConstraintController(Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker)};
        this.lock = new Object();
    }

    /**
     * Scans the controllers in array order and returns false at the first one that has a non-null
     * value, reports that value as constrained and lists str among its matching ids; that
     * controller's class name is logged. A controller whose value is still null never blocks, so
     * before any values arrive every id is met.
     */
    public final boolean areConstraintsMet(String str) {
        synchronized (this.lock) {
            ConstraintController[] controllers = this.constraintControllers;
            int length = controllers.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    ConstraintController controller = controllers[i];
                    Object obj = controller.currentValue;
                    if (obj != null && controller.isConstrained(obj) && controller.matchingWorkSpecIds.contains(str)) {
                        ListHost logger = ListHost.getInstance();
                        String tag = TAG;
                        logger.debug(tag, String.format("Work %s constrained by %s", str, controller.getClass().getSimpleName()));
                        return false;
                    }
                    i++;
                } else {
                    return true;
                }
            }
        }
    }

    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            ConstraintController[] controllers = this.constraintControllers;
            int length = controllers.length;
            // Detaching first means the replace below runs while no controller has a callback set.
            for (int i = 0; i < length; i++) {
                ConstraintController controller = controllers[i];
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            ConstraintController[] controllers2 = this.constraintControllers;
            int length2 = controllers2.length;
            for (int i2 = 0; i2 < length2; i2++) {
                controllers2[i2].replace(collection);
            }
            ConstraintController[] controllers3 = this.constraintControllers;
            int length3 = controllers3.length;
            for (int i3 = 0; i3 < length3; i3++) {
                ConstraintController controller = controllers3[i3];
                // The first loop left every callback null, so every controller is reattached here
                // and handed its current value again after its ids have changed.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            ConstraintController[] controllers = this.constraintControllers;
            int length = controllers.length;
            for (int i = 0; i < length; i++) {
                ConstraintController controller = controllers[i];
                ArrayList arrayList = controller.matchingWorkSpecIds;
                // Only controllers that had ids are cleared and removed from their tracker; their
                // callbacks stay attached.
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
