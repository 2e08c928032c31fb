package app.ui;

/**
 * Told by the action-mode presenter when its action mode has ended.
 */
public interface ActionModeHelper {
    void close();
}
