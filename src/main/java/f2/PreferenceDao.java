package f2;

/**
 * androidx.work PreferenceDao.
 */
public interface PreferenceDao {

    /** getLongValue: null when the key is absent. */
    Long getLongValue(String key);

    /** insertPreference */
    void insertPreference(WorkPreference preference);
}
