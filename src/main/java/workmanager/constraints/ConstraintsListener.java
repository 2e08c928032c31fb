package workmanager.constraints;

/**
 * androidx.work WorkConstraintsCallback: the owner WorkConstraintsTracker is built for. Its
 * all-met / not-met calls went with the tracker's, so it is a marker here.
 */
public interface ConstraintsListener {
}
