package app.grid;

import grid.ListTypeChangeListener;

/**
 * The listener type ListTypeSelectorView stores; BaseTouchListener reads it as a
 * ListTypeChangeListener, so it is one.
 */
public interface ListTypeListener extends ListTypeChangeListener {
}
