package invalidation;

import java.util.Set;

/**
 * Room's invalidation observer: told which of its tables changed.
 */
public interface Observer {

    void onInvalidated(Set<String> tables);
}
