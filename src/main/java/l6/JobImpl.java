package l6;

/**
 * kotlinx.coroutines JobImpl: a plain job, a child of parent when one is given. It stays active
 * until it is completed.
 */
public class JobImpl extends x5.AbstractCoroutineContextElement implements Job {
    public final Job parent;
    public volatile boolean completed;

    public JobImpl(Job parent) {
        super(JobKey.e);
        this.parent = parent;
    }

    @Override
    public boolean isActive() {
        return !this.completed;
    }
}
