package app.grid;

/**
 * Listener slot of GridColumnPicker. The picker only stores it; the column count is saved by
 * BaseTouchListener when the finger is lifted.
 */
public interface GridColumnChangeListener {
}
