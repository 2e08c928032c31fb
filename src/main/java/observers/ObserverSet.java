package observers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The invalidation tracker's observer map (arch-core SafeIterableMap): observers and their
 * wrappers in the order added. Callers synchronize on the set; iteration walks a copy, so an
 * observer may be removed while the others are notified.
 */
public final class ObserverSet implements Iterable<Map.Entry<Object, Object>> {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    @Override
    public ObserverIterator iterator() {
        return new ObserverIterator(new ArrayList<>(this.map.entrySet()).iterator());
    }
}
