package l6;

/**
 * kotlinx.coroutines Job.Key: the key of the job element in a context.
 */
public final class JobKey implements x5.CoroutineContextKey {
    public static final JobKey e = new JobKey();

    private JobKey() {
    }
}
