package observers;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator over an ObserverSet's entries, in the order they were added.
 */
public final class ObserverIterator implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    ObserverIterator(Iterator<Map.Entry<Object, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return this.entries.next();
    }
}
