package controllers;

/**
 * androidx.work ConstraintController.OnConstraintUpdatedCallback, as the shrunk tracker keeps it:
 * its met/not-met calls went with WorkConstraintsTracker's own, so it is a marker here.
 */
public interface ControllerCallback {
}
