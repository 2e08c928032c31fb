package f2;

/**
 * androidx.work WorkSpec, as the constraint controllers read it: its id and the constraints it
 * needs, one bit per controller (bits 0 to 4 as IndexedConstraintController numbers them, 5 not
 * roaming, 6 metered).
 */
public class WorkSpec {
    public final String id;
    public int requiredConstraints;

    public WorkSpec(String id) {
        this.id = id;
    }
}
