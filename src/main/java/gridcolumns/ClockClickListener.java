package gridcolumns;

/**
 * Listener slot of GridColumnSelector. It must be a ClickAction whose extra is the GridPreview,
 * which GridColumnSelector.setValue refreshes.
 */
public interface ClockClickListener {
}
