package x1;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import f2.WorkSpec;

/**
 * androidx.work WorkManagerImpl, as ConstraintTrackingWorker reaches it: the one instance of the
 * process (B) and its work database (c), whose work-spec table (n()) finds a spec by id (h).
 * The specs are kept in memory.
 */
public final class k_2 {
    private static k_2 instance;
    public final WorkDatabase c = new WorkDatabase();

    private k_2() {
    }

    public static synchronized k_2 B(Context context) {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    public static final class WorkDatabase {
        private final WorkSpecDao workSpecs = new WorkSpecDao();

        public WorkSpecDao n() {
            return this.workSpecs;
        }
    }

    public static final class WorkSpecDao {
        private final Map<String, WorkSpec> specs = new HashMap<>();

        public synchronized void insert(WorkSpec spec) {
            this.specs.put(spec.id, spec);
        }

        // The spec with this id, or null.
        public synchronized WorkSpec h(String id) {
            return this.specs.get(id);
        }
    }
}
