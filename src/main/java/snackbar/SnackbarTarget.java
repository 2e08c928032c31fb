package snackbar;

/**
 * Material SnackbarManager.Callback: the entry SnackbarManager keeps for one bar (owner).
 */
public final class SnackbarTarget {
    public final NavigationTarget owner;

    public SnackbarTarget(NavigationTarget owner) {
        this.owner = owner;
    }
}
