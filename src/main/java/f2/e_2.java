package f2;

/**
 * androidx.work PreferenceDao.
 */
public interface e_2 {

    /** getLongValue: null when the key is absent. */
    Long b(String key);

    /** insertPreference */
    void e(d_2 preference);
}
