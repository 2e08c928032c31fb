package app.iconsettings;

import iconsettings.TransparencyListener;

/**
 * The listener type TransparencySlider stores; BaseTouchListener reads it as a
 * TransparencyListener.
 */
public interface TransparencyChangeListener extends TransparencyListener {
}
