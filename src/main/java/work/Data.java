package work;

import java.util.HashMap;
import java.util.Map;

/**
 * androidx.work Data: a worker's input values by key.
 */
public final class Data {
    private final Map<String, Object> values;

    public Data(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    // The string stored under key, or null.
    public String b(String key) {
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
