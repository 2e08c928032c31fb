package f2;

/**
 * androidx.work Preference: a key and its long value in WorkManager's preference table.
 */
public class WorkPreference {
    public final String key;
    public final Long value;

    public WorkPreference(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
