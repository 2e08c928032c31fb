package snackbar;

/**
 * A bar that can be dismissed with a Material dismiss event (3 = manual).
 */
public interface SnackbarController {

    void dismiss(int event);
}
