package iconsettings;

/**
 * Listener of the colour palette on the icon settings page. BaseTouchListener hands the picked
 * swatch, or a tap on "More Colors", to the ClickAction that implements it.
 */
public interface ColorListener {
}
