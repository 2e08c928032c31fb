package iconsettings;

/**
 * Listener of the transparency slider on the icon settings page. It is a TaggedWrapper whose
 * target is the IconSettingsPage.
 */
public interface TransparencyListener {
}
