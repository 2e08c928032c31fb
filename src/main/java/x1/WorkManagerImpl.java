package x1;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import f2.WorkSpec;

/**
 * androidx.work WorkManagerImpl, as ConstraintTrackingWorker reaches it: the one instance of the
 * process (getInstance) and its work database (c), whose work-spec table (workSpecDao()) finds a
 * spec by id (getWorkSpec).
 * The specs are kept in memory.
 */
public final class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final WorkDatabase c = new WorkDatabase();

    private WorkManagerImpl() {
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl();
        }
        return instance;
    }

    public static final class WorkDatabase {
        private final WorkSpecDao workSpecs = new WorkSpecDao();

        public WorkSpecDao workSpecDao() {
            return this.workSpecs;
        }
    }

    public static final class WorkSpecDao {
        private final Map<String, WorkSpec> specs = new HashMap<>();

        public synchronized void insert(WorkSpec spec) {
            this.specs.put(spec.id, spec);
        }

        // The spec with this id, or null.
        public synchronized WorkSpec getWorkSpec(String id) {
            return this.specs.get(id);
        }
    }
}
