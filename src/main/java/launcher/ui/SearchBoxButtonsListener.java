package launcher.ui;

/**
 * Receiver of the drawer search box's buttons; SearchBoxView and BaseTouchListener cast it to
 * the drawer's SearchBoxController.
 */
public interface SearchBoxButtonsListener {
}
