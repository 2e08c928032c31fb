package invalidation;

import java.util.Set;

/**
 * Room's invalidation observer: told the ids of the tables that changed.
 */
public interface Observer {

    void onInvalidated(Set<Integer> tableIds);
}
